/*
 * Collects the views of the vehicle_item layout into final, typed fields so code showing a vehicle
 * can reach every child without its own lookups. The inflate overloads create the view tree and
 * pass its root to bind. bind checks fourteen required ids in a fixed order, casts each found view
 * to its expected type, and uses the root CardView as row. Binding fails on the first missing id
 * with an exception naming that resource. The fields cover those of the vehicle_item_bck binding
 * plus infoButton and vehicleIcon, but the root is a CardView and standardBar is a
 * ConstraintLayout rather than a RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * View binding for the vehicle_item layout.
 */
public final class VehicleItemBinding implements ViewBinding {

    /** Private root layout for this binding */
    @NonNull
    private final CardView rootView;

    /**
     * TextView found by the battery_level id; it is the first lookup in bind, so a layout missing
     * it reports battery_level before anything else.
     */
    @NonNull
    public final TextView batteryLevel;

    @NonNull
    public final TextView error;

    @NonNull
    public final LinearLayout errorPlaceholder;

    @NonNull
    public final TextView fuel;

    /**
     * A ProgressBar, distinct from the fuel TextView; bind needs both ids present.
     */
    @NonNull
    public final ProgressBar fuelLevel;

    /**
     * A CardView under info_button; a view of another type with that id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final CardView infoButton;

    @NonNull
    public final TextView mv;

    @NonNull
    public final RelativeLayout realdeviceBar;

    /**
     * The root CardView itself, identical to the object getRoot returns.
     */
    @NonNull
    public final CardView row;

    /**
     * A ConstraintLayout in this layout, while the vehicle_item_bck binding uses a RelativeLayout
     * for the same id, so code shared between the two bindings cannot use one type for this field.
     */
    @NonNull
    public final ConstraintLayout standardBar;

    @NonNull
    public final AppCompatCheckBox vehicleCb;

    /**
     * A CardView under vehicle_icon, separate from vehicleId, the IconView found under vehicle_id.
     */
    @NonNull
    public final CardView vehicleIcon;

    @NonNull
    public final IconView vehicleId;

    @NonNull
    public final TextView vehicleLicence;

    @NonNull
    public final TextView vehicleTitle;

    private VehicleItemBinding(@NonNull CardView rootView, @NonNull TextView batteryLevel,
            @NonNull TextView error, @NonNull LinearLayout errorPlaceholder,
            @NonNull TextView fuel, @NonNull ProgressBar fuelLevel,
            @NonNull CardView infoButton, @NonNull TextView mv,
            @NonNull RelativeLayout realdeviceBar, @NonNull CardView row,
            @NonNull ConstraintLayout standardBar, @NonNull AppCompatCheckBox vehicleCb,
            @NonNull CardView vehicleIcon, @NonNull IconView vehicleId,
            @NonNull TextView vehicleLicence, @NonNull TextView vehicleTitle) {
        this.rootView = rootView;
        this.batteryLevel = batteryLevel;
        this.error = error;
        this.errorPlaceholder = errorPlaceholder;
        this.fuel = fuel;
        this.fuelLevel = fuelLevel;
        this.infoButton = infoButton;
        this.mv = mv;
        this.realdeviceBar = realdeviceBar;
        this.row = row;
        this.standardBar = standardBar;
        this.vehicleCb = vehicleCb;
        this.vehicleIcon = vehicleIcon;
        this.vehicleId = vehicleId;
        this.vehicleLicence = vehicleLicence;
        this.vehicleTitle = vehicleTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone form: inflates without a parent, giving no container layout params and
        // leaving the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies layout params here; attach is false, so joining
        // the parent happens in the check below.
        View root = inflater.inflate(R.layout.vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleItemBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so after a break it still holds the id of the view that
        // came back null.
        int id;
        // All fourteen null checks break to the throw after this block; lookup order decides which
        // missing id is reported when several are absent.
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

            id = R.id.info_button;
            CardView infoButton = (CardView) rootView.findViewById(id);
            if (infoButton == null) {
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

            // Assigned from the root without changing id; the root cannot be absent, so row is
            // never the missing view named.
            CardView row = (CardView) rootView;

            id = R.id.standard_bar;
            ConstraintLayout standardBar = (ConstraintLayout) rootView.findViewById(id);
            if (standardBar == null) {
                break missingId;
            }

            id = R.id.vehicle_cb;
            AppCompatCheckBox vehicleCb = (AppCompatCheckBox) rootView.findViewById(id);
            if (vehicleCb == null) {
                break missingId;
            }

            id = R.id.vehicle_icon;
            CardView vehicleIcon = (CardView) rootView.findViewById(id);
            if (vehicleIcon == null) {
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

            // Reached only after all fourteen lookups succeeded; the root is passed twice, as
            // rootView and as row.
            return new VehicleItemBinding((CardView) rootView, batteryLevel, error, errorPlaceholder,
                    fuel, fuelLevel, infoButton, mv, realdeviceBar, row, standardBar, vehicleCb,
                    vehicleIcon, vehicleId, vehicleLicence, vehicleTitle);
        }
        // Example: if vehicle_cb is the only missing id, the nine lookups before it succeed, id
        // equals R.id.vehicle_cb, and the exception message ends with its resource name in the
        // form package:id/vehicle_cb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
