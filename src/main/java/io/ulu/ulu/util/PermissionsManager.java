package io.ulu.ulu.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the location permissions at runtime and reports the outcome to a PermissionsListener.
 */
public class PermissionsManager {

    private static final int LOCATION_PERMISSIONS_REQUEST_CODE = 0;
    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    private final PermissionsListener listener;

    public PermissionsManager(PermissionsListener listener) {
        this.listener = listener;
    }

    /**
     * True when either fine or coarse location is granted.
     */
    public static boolean areLocationPermissionsGranted(Context context) {
        return isGranted(context, FINE_LOCATION) || isGranted(context, COARSE_LOCATION);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for fine and coarse location; permissions that need a rationale go to onExplanationNeeded first.
     */
    public void requestLocationPermissions(Activity activity) {
        String[] permissions = {FINE_LOCATION, COARSE_LOCATION};
        List<String> toExplain = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                toExplain.add(permission);
            }
        }
        if (listener != null && !toExplain.isEmpty()) {
            listener.onExplanationNeeded(toExplain);
        }
        ActivityCompat.requestPermissions(activity, permissions, LOCATION_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * Passes the location request's result on: granted when any requested location permission was granted.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != LOCATION_PERMISSIONS_REQUEST_CODE || listener == null) {
            return;
        }
        boolean granted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
                break;
            }
        }
        listener.onPermissionResult(granted);
    }
}
