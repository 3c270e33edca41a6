/*
 * Binds the vehicle_item_detail layout to typed fields so callers can reach its views without
 * looking each one up. inflate builds the view tree and then hands it to bind. bind finds each
 * required child by ID and passes them all to the private constructor. If any child is absent,
 * bind stops at the first one and throws, naming that ID, so a layout that lacks a view fails at
 * bind time and not later. The binding holds view references only and keeps no other state.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Instances come only from bind. Every public field therefore points to a view that was found in
 * the layout.
 */
public final class VehicleItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batteryLevel;

  @NonNull
  public final CardView editButton;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout errorPlaceholder;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final ProgressBar fuelLevel;

  @NonNull
  public final CardView infoButton;

  @NonNull
  public final TextView mv;

  @NonNull
  public final LinearLayout realdeviceBar;

  /**
   * This is the same LinearLayout as rootView: bind assigns the root to both fields, so changes
   * made through row apply to the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ConstraintLayout standardBar;

  @NonNull
  public final AppCompatCheckBox vehicleCb;

  @NonNull
  public final CardView vehicleIcon;

  @NonNull
  public final IconView vehicleId;

  @NonNull
  public final TextView vehicleLicence;

  @NonNull
  public final TextView vehicleTitle;

  /**
   * Private, so bind's null checks always run before a binding exists.
   */
  private VehicleItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView batteryLevel,
      @NonNull CardView editButton, @NonNull TextView error,
      @NonNull LinearLayout errorPlaceholder, @NonNull TextView fuel,
      @NonNull ProgressBar fuelLevel, @NonNull CardView infoButton, @NonNull TextView mv,
      @NonNull LinearLayout realdeviceBar, @NonNull LinearLayout row,
      @NonNull ConstraintLayout standardBar, @NonNull AppCompatCheckBox vehicleCb,
      @NonNull CardView vehicleIcon, @NonNull IconView vehicleId, @NonNull TextView vehicleLicence,
      @NonNull TextView vehicleTitle) {
    this.rootView = rootView;
    this.batteryLevel = batteryLevel;
    this.editButton = editButton;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static VehicleItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view by hand. This way the
    // parent still supplies layout params. If attachToParent is true, parent must not be null,
    // because parent.addView would throw.
    View root = inflater.inflate(R.layout.vehicle_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleItemDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.battery_level;
      TextView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.edit_button;
      CardView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_placeholder;
      LinearLayout errorPlaceholder = rootView.findViewById(id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = rootView.findViewById(id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuel_level;
      ProgressBar fuelLevel = rootView.findViewById(id);
      if (fuelLevel == null) {
        break missingId;
      }

      id = R.id.info_button;
      CardView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.mv;
      TextView mv = rootView.findViewById(id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.realdevice_bar;
      LinearLayout realdeviceBar = rootView.findViewById(id);
      if (realdeviceBar == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this field. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.standard_bar;
      ConstraintLayout standardBar = rootView.findViewById(id);
      if (standardBar == null) {
        break missingId;
      }

      id = R.id.vehicle_cb;
      AppCompatCheckBox vehicleCb = rootView.findViewById(id);
      if (vehicleCb == null) {
        break missingId;
      }

      id = R.id.vehicle_icon;
      CardView vehicleIcon = rootView.findViewById(id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_id;
      IconView vehicleId = rootView.findViewById(id);
      if (vehicleId == null) {
        break missingId;
      }

      id = R.id.vehicle_licence;
      TextView vehicleLicence = rootView.findViewById(id);
      if (vehicleLicence == null) {
        break missingId;
      }

      id = R.id.vehicle_title;
      TextView vehicleTitle = rootView.findViewById(id);
      if (vehicleTitle == null) {
        break missingId;
      }

      return new VehicleItemDetailBinding((LinearLayout) rootView, batteryLevel, editButton, error,
          errorPlaceholder, fuel, fuelLevel, infoButton, mv, realdeviceBar, row, standardBar,
          vehicleCb, vehicleIcon, vehicleId, vehicleLicence, vehicleTitle);
    }
    // Turns the numeric ID into its resource name for the message, such as a "package:id/name"
    // string, so the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
