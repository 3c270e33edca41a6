// Stand-in for Firebase Messaging's FirebaseMessaging (tokens come from Firebase's servers, which these machines cannot reach): a token made once and kept on the device.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        Context context = application();
        if (context == null) {
            // No context to keep it in: the token lasts as long as the process.
            if (token == null) token = UUID.randomUUID().toString();
            return Tasks.forResult(token);
        }
        SharedPreferences prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String kept = prefs.getString("token", null);
        if (kept == null) {
            kept = UUID.randomUUID().toString();
            prefs.edit().putString("token", kept).apply();
        }
        return Tasks.forResult(kept);
    }

    // getInstance() takes no context, so the running application is looked up.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
