/*
 * Holds references into the include_home_address layout: an arrow icon, a clearable autocomplete
 * address field, a homePoi text and a set button, with the root layout also exposed as the
 * wrapper. Both inflate overloads build the tree and hand it to bind, which resolves each child by
 * ID in turn and throws naming the first one absent.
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

public final class IncludeHomeAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ClearableAutoCompleteTextView homeAddress;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout homeAddressWrapper;

  @NonNull
  public final TextView homePoi;

  @NonNull
  public final Button setHomeAddress;

  private IncludeHomeAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ClearableAutoCompleteTextView homeAddress,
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
  public static IncludeHomeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate layout params but
    // keeps it as the returned view.
    View root = inflater.inflate(R.layout.include_home_address, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so the break leaves it on the missing view; for a tree
    // lacking set_home_address the message ends in id/set_home_address.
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

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after arrow and home_address were found.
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

      return new IncludeHomeAddressBinding((ConstraintLayout) rootView, arrow, homeAddress,
          homeAddressWrapper, homePoi, setHomeAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
