/*
 * Wraps the fragment_add_vehicle layout: inflate builds the view tree and hands it to bind, which
 * finds the add FloatingActionButton and the licence_plate and odometer EditTexts by ID and stores
 * them with the RelativeLayout root. bind throws rather than return a partial binding, so every
 * field of an existing binding is non-null.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentAddVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final EditText licencePlate;

  @NonNull
  public final EditText odometer;

  private FragmentAddVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton add, @NonNull EditText licencePlate,
      @NonNull EditText odometer) {
    this.rootView = rootView;
    this.add = add;
    this.licencePlate = licencePlate;
    this.odometer = odometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without attaching. The next
    // step attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first view not found.
    missingId: {
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.licence_plate;
      EditText licencePlate = rootView.findViewById(id);
      if (licencePlate == null) {
        break missingId;
      }

      id = R.id.odometer;
      EditText odometer = rootView.findViewById(id);
      if (odometer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentAddVehicleBinding((RelativeLayout) rootView, add, licencePlate, odometer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
