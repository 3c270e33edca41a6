/*
 * Binds the vehicle details layout, whose root is a ConstraintLayout, to typed fields, one of
 * which is a nested VehicleItemDetailBinding for the vehicle_bar section. The inflate overloads
 * build the tree from R.layout.fragment_vehicle_details and give its root to bind. bind looks the
 * views up by id in a fixed order. It either constructs the instance, the only place the private
 * constructor is used, or throws, naming the first id it could not find.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

/**
 * Uses the same lookup-then-construct scheme as FragmentTripDetailsBinding: the fields are final
 * and non-null once bind returns.
 */
public final class FragmentVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteVehicle;

  @NonNull
  public final TextView engineType;

  @NonNull
  public final LinearLayout engineTypeHolder;

  @NonNull
  public final TextView licencePlate;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView make;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView odometer;

  @NonNull
  public final EditText odometerEdit;

  @NonNull
  public final ImageView pencil;

  /**
   * Not looked up by id: bind assigns the root here, so relativeLayout7 and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout7;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView243;

  @NonNull
  public final TextView textView2435;

  @NonNull
  public final TextView textView2436;

  @NonNull
  public final TextView textView2437;

  @NonNull
  public final TextView textView2438;

  @NonNull
  public final TextView textView2439;

  @NonNull
  public final TextView textView244;

  /**
   * A binding object rather than a View: it wraps the view with id vehicle_bar, so that section's
   * children are reached through this field's own members, not through this class.
   */
  @NonNull
  public final VehicleItemDetailBinding vehicleBar;

  @NonNull
  public final TextView vin;

  @NonNull
  public final LinearLayout vinHolder;

  @NonNull
  public final TextView year;

  /**
   * Several adjacent parameters are TextView, so the argument order in bind must track this list
   * exactly, or fields silently point at the wrong views.
   */
  private FragmentVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteVehicle, @NonNull TextView engineType,
      @NonNull LinearLayout engineTypeHolder, @NonNull TextView licencePlate,
      @NonNull ConstraintLayout linearLayout6, @NonNull LinearLayout mainLayout,
      @NonNull TextView make, @NonNull TextView model, @NonNull TextView odometer,
      @NonNull EditText odometerEdit, @NonNull ImageView pencil,
      @NonNull ConstraintLayout relativeLayout7, @NonNull ScrollView scrollView2,
      @NonNull TextView textView243, @NonNull TextView textView2435, @NonNull TextView textView2436,
      @NonNull TextView textView2437, @NonNull TextView textView2438, @NonNull TextView textView2439,
      @NonNull TextView textView244, @NonNull VehicleItemDetailBinding vehicleBar,
      @NonNull TextView vin, @NonNull LinearLayout vinHolder, @NonNull TextView year) {
    // Assignments only; the non-null guarantee of these fields comes from the checks in bind.
    this.rootView = rootView;
    this.deleteVehicle = deleteVehicle;
    this.engineType = engineType;
    this.engineTypeHolder = engineTypeHolder;
    this.licencePlate = licencePlate;
    this.linearLayout6 = linearLayout6;
    this.mainLayout = mainLayout;
    this.make = make;
    this.model = model;
    this.odometer = odometer;
    this.odometerEdit = odometerEdit;
    this.pencil = pencil;
    this.relativeLayout7 = relativeLayout7;
    this.scrollView2 = scrollView2;
    this.textView243 = textView243;
    this.textView2435 = textView2435;
    this.textView2436 = textView2436;
    this.textView2437 = textView2437;
    this.textView2438 = textView2438;
    this.textView2439 = textView2439;
    this.textView244 = textView244;
    this.vehicleBar = vehicleBar;
    this.vin = vin;
    this.vinHolder = vinHolder;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind; the parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_vehicle_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps to the throw after this block, with id naming the lookup that just
    // returned null.
    missingId: {
      id = R.id.delete_vehicle;
      Button deleteVehicle = rootView.findViewById(id);
      if (deleteVehicle == null) {
        break missingId;
      }

      id = R.id.engine_type;
      TextView engineType = rootView.findViewById(id);
      if (engineType == null) {
        break missingId;
      }

      id = R.id.engine_type_holder;
      LinearLayout engineTypeHolder = rootView.findViewById(id);
      if (engineTypeHolder == null) {
        break missingId;
      }

      id = R.id.licence_plate;
      TextView licencePlate = rootView.findViewById(id);
      if (licencePlate == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.make;
      TextView make = rootView.findViewById(id);
      if (make == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.odometer;
      TextView odometer = rootView.findViewById(id);
      if (odometer == null) {
        break missingId;
      }

      id = R.id.odometer_edit;
      EditText odometerEdit = rootView.findViewById(id);
      if (odometerEdit == null) {
        break missingId;
      }

      id = R.id.pencil;
      ImageView pencil = rootView.findViewById(id);
      if (pencil == null) {
        break missingId;
      }

      // Cast without a lookup and without touching id, so a root of another class raises
      // ClassCastException here rather than the missing-view message.
      ConstraintLayout relativeLayout7 = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView243;
      TextView textView243 = rootView.findViewById(id);
      if (textView243 == null) {
        break missingId;
      }

      id = R.id.textView2435;
      TextView textView2435 = rootView.findViewById(id);
      if (textView2435 == null) {
        break missingId;
      }

      id = R.id.textView2436;
      TextView textView2436 = rootView.findViewById(id);
      if (textView2436 == null) {
        break missingId;
      }

      id = R.id.textView2437;
      TextView textView2437 = rootView.findViewById(id);
      if (textView2437 == null) {
        break missingId;
      }

      id = R.id.textView2438;
      TextView textView2438 = rootView.findViewById(id);
      if (textView2438 == null) {
        break missingId;
      }

      id = R.id.textView2439;
      TextView textView2439 = rootView.findViewById(id);
      if (textView2439 == null) {
        break missingId;
      }

      id = R.id.textView244;
      TextView textView244 = rootView.findViewById(id);
      if (textView244 == null) {
        break missingId;
      }

      id = R.id.vehicle_bar;
      // Kept as a plain View because it is only handed to VehicleItemDetailBinding.bind; its
      // concrete class is not checked here.
      View vehicleBar = rootView.findViewById(id);
      if (vehicleBar == null) {
        break missingId;
      }
      // The nested binding is built before vin, vin_holder and year are checked. Any exception it
      // throws therefore propagates out of this method first, and those later ids are never
      // reached.
      VehicleItemDetailBinding binding_vehicleBar = VehicleItemDetailBinding.bind(vehicleBar);

      id = R.id.vin;
      TextView vin = rootView.findViewById(id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vin_holder;
      LinearLayout vinHolder = rootView.findViewById(id);
      if (vinHolder == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Every lookup succeeded to get here. rootView is passed both as the root and as
      // relativeLayout7, and the nested binding takes the vehicleBar slot.
      return new FragmentVehicleDetailsBinding((ConstraintLayout) rootView, deleteVehicle,
          engineType, engineTypeHolder, licencePlate, linearLayout6, mainLayout, make, model,
          odometer, odometerEdit, pencil, relativeLayout7, scrollView2, textView243, textView2435,
          textView2436, textView2437, textView2438, textView2439, textView244, binding_vehicleBar,
          vin, vinHolder, year);
    }
    // Only the first missing id in lookup order is named. For example, with delete_vehicle present
    // but engine_type absent, getResourceName yields a name ending in id/engine_type, and the
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
