/*
 * Wraps the parking_marker_selected layout, a LinearLayout root with a TextView whose id is price,
 * the same shape as the plain parking marker. inflate creates the tree, attaches it only on
 * request, then delegates to bind. bind requires the price view and fails fast without it. The
 * parkingMarkerSelected field is the root itself, not a child.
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

public final class ParkingMarkerSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parkingMarkerSelected;

  @NonNull
  public final TextView price;

  private ParkingMarkerSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parkingMarkerSelected, @NonNull TextView price) {
    this.rootView = rootView;
    this.parkingMarkerSelected = parkingMarkerSelected;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.parking_marker_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingMarkerSelectedBinding bind(@NonNull View rootView) {
    // No lookup is needed because this view is the root; a root of any other type throws
    // ClassCastException.
    LinearLayout parkingMarkerSelected = (LinearLayout) rootView;

    // A layout that lacks price makes bind throw NullPointerException naming R.id.price, instead
    // of returning a holder with a null field.
    TextView price = rootView.findViewById(R.id.price);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.price)));
    }

    return new ParkingMarkerSelectedBinding((LinearLayout) rootView, parkingMarkerSelected, price);
  }
}
