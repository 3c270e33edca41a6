/*
 * Broadcast receiver whose onReceive takes no action for any delivered intent.
 */
package io.ulu.ulu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
