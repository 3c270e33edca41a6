/*
 * Wraps the parking_marker layout: a LinearLayout root holding a TextView with id price. Both
 * inflate overloads end in bind, which checks that price exists under the root and then builds the
 * holder. parkingMarker and getRoot refer to the same root view.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ParkingMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parkingMarker;

  @NonNull
  public final TextView price;

  private ParkingMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parkingMarker, @NonNull TextView price) {
    this.rootView = rootView;
    this.parkingMarker = parkingMarker;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and the root gets no parent layout params. It
    // stays detached until the caller adds it somewhere.
    View root = inflater.inflate(R.layout.parking_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingMarkerBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    LinearLayout parkingMarker = (LinearLayout) rootView;

    // findViewById searches the root and its descendants. If price is absent, the exception
    // message ends with the resource name that getResourceName gives for R.id.price, so the
    // failing layout is easy to spot.
    TextView price = rootView.findViewById(R.id.price);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.price)));
    }

    return new ParkingMarkerBinding((LinearLayout) rootView, parkingMarker, price);
  }
}
