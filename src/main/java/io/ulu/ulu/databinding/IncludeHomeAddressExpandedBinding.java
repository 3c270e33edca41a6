/*
 * Gives typed access to the views of include_home_address_expanded, with the same five fields and
 * lookups as the include_home_address holder but inflating its own layout. inflate builds the
 * tree, and bind looks up arrow, home_address, home_poi and set_home_address by ID, uses the root
 * itself as homeAddressWrapper, and throws on the first child not found.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

public final class IncludeHomeAddressExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ClearableAutoCompleteTextView homeAddress;

  /**
   * Not a separate child: it refers to the root ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeAddressWrapper;

  @NonNull
  public final TextView homePoi;

  @NonNull
  public final Button setHomeAddress;

  private IncludeHomeAddressExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ClearableAutoCompleteTextView homeAddress,
      @NonNull ConstraintLayout homeAddressWrapper, @NonNull TextView homePoi,
      @NonNull Button setHomeAddress) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.homeAddress = homeAddress;
    this.homeAddressWrapper = homeAddressWrapper;
    this.homePoi = homePoi;
    this.setHomeAddress = setHomeAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeAddressExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeAddressExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method can return the inflated root; when requested, the root
    // is attached on the next line instead.
    View root = inflater.inflate(R.layout.include_home_address_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeAddressExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.home_address;
      ClearableAutoCompleteTextView homeAddress = rootView.findViewById(R.id.home_address);
      if (homeAddress == null) {
        break missingId;
      }

      // ClassCastException here if the root is a different layout type; it is reached only once
      // arrow and home_address exist.
      ConstraintLayout homeAddressWrapper = (ConstraintLayout) rootView;

      id = R.id.home_poi;
      TextView homePoi = rootView.findViewById(R.id.home_poi);
      if (homePoi == null) {
        break missingId;
      }

      id = R.id.set_home_address;
      Button setHomeAddress = rootView.findViewById(R.id.set_home_address);
      if (setHomeAddress == null) {
        break missingId;
      }

      return new IncludeHomeAddressExpandedBinding((ConstraintLayout) rootView, arrow, homeAddress,
          homeAddressWrapper, homePoi, setHomeAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
