/*
 * An IntentService whose onHandleIntent does nothing with each delivered intent; the no-argument
 * constructor names the worker thread after the class.
 */
package io.ulu.ulu.util;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class GeofenceTransitionsIntentService extends IntentService {

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    public GeofenceTransitionsIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
