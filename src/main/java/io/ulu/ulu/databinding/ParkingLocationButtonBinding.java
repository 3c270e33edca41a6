/*
 * Wraps the parking_location_button layout, whose root is itself an ImageButton, so getRoot and
 * parkingLocationButton return the same view. Both inflate overloads build the view and pass it to
 * bind, which only casts the root. Callers that already hold an inflated view can call bind
 * directly.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ParkingLocationButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton parkingLocationButton;

  private ParkingLocationButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton parkingLocationButton) {
    this.rootView = rootView;
    this.parkingLocationButton = parkingLocationButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingLocationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attachToRoot is always false
    // here. Attaching happens on the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.parking_location_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingLocationButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageButton parkingLocationButton = (ImageButton) rootView;

    return new ParkingLocationButtonBinding((ImageButton) rootView, parkingLocationButton);
  }
}
