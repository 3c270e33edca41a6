/*
 * Runs the runtime permission flow for calendar and location access on behalf of a Fragment. The
 * fragment calls checkAndRequestPermissions, forwards its permission results to
 * onRequestPermissionsResult, and gets the outcome through AgendaViewListener or a dialog. Both
 * methods return early without a fragment, so the context-only constructor supports just
 * isAllPermissionsGranted.
 */
package io.ulu.ulu.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supports the view in requesting permissions to access users' agendas (events).
 */
public class AgendaViewHelper {

    private Context mContext;
    private Fragment mFragment;

    private AgendaViewListener mAgendaViewListener;
    /**
     * Kept in a field so the button handlers can dismiss the dialog; it is assigned before show().
     */
    private AlertDialog mAlertDialog;

    /**
     * Only results that carry this request code are handled.
     */
    private static final int REQUEST_CODE_PERMISSION_AGENDA = 1453;
    /**
     * All four permissions must be granted before the listener receives true.
     */
    private static final String[] mAgendaPermissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Leaves the fragment and listener null, so only isAllPermissionsGranted is useful on this
     * instance.
     */
    public AgendaViewHelper(Context context) {
        mContext = context;
    }

    public AgendaViewHelper(Context context, Fragment fragment, AgendaViewListener agendaViewListener) {
        mContext = context;
        mFragment = fragment;
        mAgendaViewListener = agendaViewListener;
    }

    public boolean isAllPermissionsGranted() {
        if (mContext == null)
            return false;
        List<String> permissions = getMissingPermissions();
        // An empty list of missing permissions means all are granted.
        return permissions.isEmpty();
    }

    /**
     * Without a fragment or context this returns without telling the listener anything.
     */
    public void checkAndRequestPermissions() {
        if (mFragment == null || mContext == null)
            return;
        List<String> permissions = getMissingPermissions();
        if (!permissions.isEmpty()) {
            // Only the missing permissions are requested; the fragment receives the result and
            // must pass it to onRequestPermissionsResult.
            mFragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION_AGENDA);
        } else {
            // When nothing is missing, the listener is told true at once and no system prompt
            // appears.
            mAgendaViewListener.onPermissionResult(true);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mFragment == null || mContext == null || requestCode != REQUEST_CODE_PERMISSION_AGENDA)
            return;

        // An interrupted request delivers empty arrays; treat it as a cancellation.
        if (grantResults.length == 0) {
            mAgendaViewListener.onPermissionResult(false);
            return;
        }

        // The map collects only the denied permissions, keyed by permission name.
        Map<String, Integer> map = new HashMap<>();
        int deniedCount = 0;
        if (requestCode == REQUEST_CODE_PERMISSION_AGENDA) {
            for (int a = 0; a < grantResults.length; a++) {
                if (grantResults[a] == PackageManager.PERMISSION_DENIED) {
                    map.put(permissions[a], grantResults[a]);
                    deniedCount++;
                }
            }
        }

        if (deniedCount == 0) {
            mAgendaViewListener.onPermissionResult(true);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            // The dialog cannot be cancelled, so the user has to press one of its buttons.
            builder.setCancelable(false);
            // Each denied entry overwrites the message and buttons, so the dialog shows the choice
            // for the last entry in HashMap iteration order.
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                String permissionName = entry.getKey();
                // The rationale check returns false once the user chose not to be asked again, and
                // then only the settings screen can grant the permission.
                if (mFragment.shouldShowRequestPermissionRationale(permissionName)) {
                    builder.setMessage("Agenda needs Calendar and Location permissions to be able to work properly.");
                    builder.setPositiveButton("Yes, grant permissions", (dialog, which) -> {
                        mAlertDialog.dismiss();
                        // Asks again for whatever is still missing, which starts the whole cycle
                        // over.
                        checkAndRequestPermissions();
                    });
                    // "No" only dismisses the dialog and the listener is not called.
                    builder.setNegativeButton("No", (dialog, which) -> mAlertDialog.dismiss());
                } else {
                    builder.setMessage("You have denied some permissions. Allow all permissions at: [Settings] > [Permissions]");

                    builder.setPositiveButton("Go to Settings", (dialog, which) -> {
                        mAlertDialog.dismiss();
                        if (mFragment.getActivity() != null) {
                            // Opens this app's details page in system settings, identified by its
                            // package name.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mContext.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mFragment.getActivity().startActivity(intent);
                        }
                    });

                    builder.setNegativeButton("No", (dialog, which) -> mAlertDialog.dismiss());
                }
            }
            mAlertDialog = builder.create();
            mAlertDialog.show();
        }
    }

    /**
     * Returns the agenda permissions that are not granted yet.
     */
    private List<String> getMissingPermissions() {
        // With no context the result is an empty list, and isAllPermissionsGranted guards against
        // that case first.
        if (mContext == null)
            return new ArrayList<>();

        List<String> permissions = new ArrayList<>();

        for (String permission : mAgendaPermissions) {
            // Any result other than PERMISSION_GRANTED counts as missing.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        return permissions;
    }
}
