/*
 * Turns an inflated unlock_vehicle_item view tree into a set of final, typed view fields. inflate
 * builds the layout and delegates to bind. bind walks the required ids in a fixed order, stops at
 * the first missing view, and throws with that view's resource name; otherwise it returns a
 * binding whose fields all belong to one tree. The root must be a CardView, since it fills both
 * rootView and row.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * View binding for the unlock_vehicle_item layout.
 */
public final class UnlockVehicleItemBinding implements ViewBinding {

    /** Private root layout for this binding */
    @NonNull
    private final CardView rootView;

    /**
     * Looked up by id as a CardView; a view with that id of another type makes bind fail with a
     * ClassCastException.
     */
    @NonNull
    public final CardView infoButton;

    /**
     * Same object as the root: bind casts the root view into this field instead of searching for
     * it.
     */
    @NonNull
    public final CardView row;

    @NonNull
    public final ConstraintLayout standardBar;

    @NonNull
    public final TextView vehicleDistance;

    /**
     * Typed as a CardView, distinct from vehicleId, which is the IconView looked up under
     * vehicle_id.
     */
    @NonNull
    public final CardView vehicleIcon;

    @NonNull
    public final IconView vehicleId;

    @NonNull
    public final TextView vehicleLicence;

    @NonNull
    public final TextView vehicleLocation;

    @NonNull
    public final TextView vehicleName;

    private UnlockVehicleItemBinding(@NonNull CardView rootView, @NonNull CardView infoButton,
            @NonNull CardView row, @NonNull ConstraintLayout standardBar,
            @NonNull TextView vehicleDistance, @NonNull CardView vehicleIcon,
            @NonNull IconView vehicleId, @NonNull TextView vehicleLicence,
            @NonNull TextView vehicleLocation, @NonNull TextView vehicleName) {
        this.rootView = rootView;
        this.infoButton = infoButton;
        this.row = row;
        this.standardBar = standardBar;
        this.vehicleDistance = vehicleDistance;
        this.vehicleIcon = vehicleIcon;
        this.vehicleId = vehicleId;
        this.vehicleLicence = vehicleLicence;
        this.vehicleLocation = vehicleLocation;
        this.vehicleName = vehicleName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UnlockVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: inflates with no parent, so no container layout params are applied
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnlockVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the parent, if any, only shapes layout params; adding to it happens
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.unlock_vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnlockVehicleItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the most recent lookup, so the error after a break names the view that
        // failed.
        int id;
        // Labelled block: a break from any check jumps past the return to the throw, and only the
        // first missing view in lookup order is reported.
        missingId: {
            id = R.id.info_button;
            CardView infoButton = (CardView) rootView.findViewById(id);
            if (infoButton == null) {
                break missingId;
            }

            // Assigned between lookups without touching id; since the root itself is used, there
            // is no null case to report here.
            CardView row = (CardView) rootView;

            id = R.id.standard_bar;
            ConstraintLayout standardBar = (ConstraintLayout) rootView.findViewById(id);
            if (standardBar == null) {
                break missingId;
            }

            id = R.id.vehicle_distance;
            TextView vehicleDistance = (TextView) rootView.findViewById(id);
            if (vehicleDistance == null) {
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

            id = R.id.vehicle_location;
            TextView vehicleLocation = (TextView) rootView.findViewById(id);
            if (vehicleLocation == null) {
                break missingId;
            }

            id = R.id.vehicle_name;
            TextView vehicleName = (TextView) rootView.findViewById(id);
            if (vehicleName == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the root appears twice in the
            // call, as rootView and as row.
            return new UnlockVehicleItemBinding((CardView) rootView, infoButton, row, standardBar,
                    vehicleDistance, vehicleIcon, vehicleId, vehicleLicence, vehicleLocation,
                    vehicleName);
        }
        // Example: if vehicle_icon is absent but info_button, standard_bar and vehicle_distance
        // exist, id is R.id.vehicle_icon and the message ends with that resource name in the form
        // package:id/vehicle_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
