/*
 * Maps the vehicle_item_bck layout onto final, typed view fields so callers can update a vehicle
 * row directly. inflate creates the layout from its resource and hands the root to bind. bind
 * looks up twelve required child views in a fixed order, treats the root LinearLayout as row, and
 * builds the binding only when every lookup succeeds. The first missing id ends binding with an
 * exception naming that resource. Because each lookup is cast to a concrete type, a layout whose
 * views change type makes bind fail with a ClassCastException rather than the missing-view error.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * View binding for the vehicle_item_bck layout.
 */
public final class VehicleItemBckBinding implements ViewBinding {

    /** Private root layout for this binding */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView batteryLevel;

    @NonNull
    public final TextView error;

    /**
     * A LinearLayout found by the error_placeholder id, held separately from the error TextView,
     * which bind looks up just before it.
     */
    @NonNull
    public final LinearLayout errorPlaceholder;

    @NonNull
    public final TextView fuel;

    /**
     * A ProgressBar, unlike the TextView named fuel; both ids must exist for bind to succeed.
     */
    @NonNull
    public final ProgressBar fuelLevel;

    @NonNull
    public final TextView mv;

    @NonNull
    public final RelativeLayout realdeviceBar;

    /**
     * Points at the root LinearLayout itself, the same object returned by getRoot.
     */
    @NonNull
    public final LinearLayout row;

    /**
     * Typed as a RelativeLayout here, while the vehicle_item binding types its standard_bar view
     * as a ConstraintLayout, so the two bindings are not interchangeable for that view.
     */
    @NonNull
    public final RelativeLayout standardBar;

    /**
     * An AppCompatCheckBox, so the layout must provide that class or a subclass under vehicle_cb
     * for the cast in bind to pass.
     */
    @NonNull
    public final AppCompatCheckBox vehicleCb;

    @NonNull
    public final IconView vehicleId;

    @NonNull
    public final TextView vehicleLicence;

    @NonNull
    public final TextView vehicleTitle;

    private VehicleItemBckBinding(@NonNull LinearLayout rootView, @NonNull TextView batteryLevel,
            @NonNull TextView error, @NonNull LinearLayout errorPlaceholder,
            @NonNull TextView fuel, @NonNull ProgressBar fuelLevel, @NonNull TextView mv,
            @NonNull RelativeLayout realdeviceBar, @NonNull LinearLayout row,
            @NonNull RelativeLayout standardBar, @NonNull AppCompatCheckBox vehicleCb,
            @NonNull IconView vehicleId, @NonNull TextView vehicleLicence,
            @NonNull TextView vehicleTitle) {
        this.rootView = rootView;
        this.batteryLevel = batteryLevel;
        this.error = error;
        this.errorPlaceholder = errorPlaceholder;
        this.fuel = fuel;
        this.fuelLevel = fuelLevel;
        this.mv = mv;
        this.realdeviceBar = realdeviceBar;
        this.row = row;
        this.standardBar = standardBar;
        this.vehicleCb = vehicleCb;
        this.vehicleId = vehicleId;
        this.vehicleLicence = vehicleLicence;
        this.vehicleTitle = vehicleTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleItemBckBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root has no container layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleItemBckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing the parent lets layout params come from
        // the parent; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.vehicle_item_bck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleItemBckBinding bind(@NonNull View rootView) {
        // Set just before each lookup so its value after a break identifies the view that was
        // missing.
        int id;
        // Every null check breaks out of this block to the throw; the twelve lookups run in order,
        // so only the first missing view is named.
        missingId: {
            id = R.id.battery_level;
            TextView batteryLevel = (TextView) rootView.findViewById(id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.error;
            TextView error = (TextView) rootView.findViewById(id);
            if (error == null) {
                break missingId;
            }

            id = R.id.error_placeholder;
            LinearLayout errorPlaceholder = (LinearLayout) rootView.findViewById(id);
            if (errorPlaceholder == null) {
                break missingId;
            }

            id = R.id.fuel;
            TextView fuel = (TextView) rootView.findViewById(id);
            if (fuel == null) {
                break missingId;
            }

            id = R.id.fuel_level;
            ProgressBar fuelLevel = (ProgressBar) rootView.findViewById(id);
            if (fuelLevel == null) {
                break missingId;
            }

            id = R.id.mv;
            TextView mv = (TextView) rootView.findViewById(id);
            if (mv == null) {
                break missingId;
            }

            id = R.id.realdevice_bar;
            RelativeLayout realdeviceBar = (RelativeLayout) rootView.findViewById(id);
            if (realdeviceBar == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so id keeps the previous value here and row
            // can never be the reported missing view.
            LinearLayout row = (LinearLayout) rootView;

            id = R.id.standard_bar;
            RelativeLayout standardBar = (RelativeLayout) rootView.findViewById(id);
            if (standardBar == null) {
                break missingId;
            }

            id = R.id.vehicle_cb;
            AppCompatCheckBox vehicleCb = (AppCompatCheckBox) rootView.findViewById(id);
            if (vehicleCb == null) {
                break missingId;
            }

            id = R.id.vehicle_id;
            IconView vehicleId = (IconView) rootView.findViewById(id);
            if (vehicleId == null) {
                break missingId;
            }

            id = R.id.vehicle_licence;
            TextView vehicleLicence = (TextView) rootView.findViewById(id);
            if (vehicleLicence == null) {
                break missingId;
            }

            id = R.id.vehicle_title;
            TextView vehicleTitle = (TextView) rootView.findViewById(id);
            if (vehicleTitle == null) {
                break missingId;
            }

            // Only reached when all twelve lookups returned a view; the root is passed both as
            // rootView and as row.
            return new VehicleItemBckBinding((LinearLayout) rootView, batteryLevel, error,
                    errorPlaceholder, fuel, fuelLevel, mv, realdeviceBar, row, standardBar,
                    vehicleCb, vehicleId, vehicleLicence, vehicleTitle);
        }
        // Example: if fuel_level is missing, the lookups for battery_level, error,
        // error_placeholder and fuel succeed, id stays at R.id.fuel_level, and the message ends
        // with that name in the form package:id/fuel_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
