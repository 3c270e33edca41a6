/*
 * Broadcast receiver whose onReceive only checks whether the device runs Android 7.0 (API 24) or
 * later, and takes no action either way.
 */
package io.ulu.ulu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AgendaCalendarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        }
    }
}
