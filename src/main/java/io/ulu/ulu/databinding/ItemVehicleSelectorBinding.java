/*
 * Binds one R.layout.item_vehicle_selector entry: a LinearLayout root holding a single Button with
 * ID selector_text. Both inflate overloads funnel into bind, which either returns the binding with
 * that Button or throws with the ID's resource name.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ItemVehicleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID selector_text must be a Button or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button selectorText;

  private ItemVehicleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button selectorText) {
    this.rootView = rootView;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the item root, not the parent.
    // Attaching is done by hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.selector_text;
      Button selectorText = rootView.findViewById(R.id.selector_text);
      if (selectorText == null) {
        break missingId;
      }

      // The root's LinearLayout type is checked only here, after the Button was found.
      return new ItemVehicleSelectorBinding((LinearLayout) rootView, selectorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
