/*
 * Holds the seven child views of the fragment_privacy_switcher layout: three circle images and
 * three text labels named business, commute and private, plus a plain View named clickTrap.
 * inflate creates the tree and calls bind, which finds every child under the ConstraintLayout root
 * and passes them to the private constructor in the same order. The fields are public and final,
 * so a fragment reads them directly for as long as it keeps the binding.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentPrivacySwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessCircle;

  @NonNull
  public final TextView businessText;

  /**
   * Typed only as View, so bind accepts a widget of any class with this id without a cast failure.
   */
  @NonNull
  public final View clickTrap;

  @NonNull
  public final ImageView commuteCircle;

  @NonNull
  public final TextView commuteText;

  @NonNull
  public final ImageView privateCircle;

  @NonNull
  public final TextView privateText;

  private FragmentPrivacySwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessCircle, @NonNull TextView businessText, @NonNull View clickTrap,
      @NonNull ImageView commuteCircle, @NonNull TextView commuteText,
      @NonNull ImageView privateCircle, @NonNull TextView privateText) {
    this.rootView = rootView;
    this.businessCircle = businessCircle;
    this.businessText = businessText;
    this.clickTrap = clickTrap;
    this.commuteCircle = commuteCircle;
    this.commuteText = commuteText;
    this.privateCircle = privateCircle;
    this.privateText = privateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view. The view is
    // attached once below when requested, so it is not added twice.
    View root = inflater.inflate(R.layout.fragment_privacy_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySwitcherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    // The checks run in declaration order. If business_text and private_text are both missing, the
    // thrown message names business_text, the first failure reached.
    missingId: {
      id = R.id.business_circle;
      // findViewById is generic, so assigning its result to ImageView inserts a cast. That cast
      // throws ClassCastException if the layout holds another view type under this id.
      ImageView businessCircle = rootView.findViewById(id);
      if (businessCircle == null) {
        break missingId;
      }

      id = R.id.business_text;
      TextView businessText = rootView.findViewById(id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.click_trap;
      View clickTrap = rootView.findViewById(id);
      if (clickTrap == null) {
        break missingId;
      }

      id = R.id.commute_circle;
      ImageView commuteCircle = rootView.findViewById(id);
      if (commuteCircle == null) {
        break missingId;
      }

      id = R.id.commute_text;
      TextView commuteText = rootView.findViewById(id);
      if (commuteText == null) {
        break missingId;
      }

      id = R.id.private_circle;
      ImageView privateCircle = rootView.findViewById(id);
      if (privateCircle == null) {
        break missingId;
      }

      id = R.id.private_text;
      TextView privateText = rootView.findViewById(id);
      if (privateText == null) {
        break missingId;
      }

      return new FragmentPrivacySwitcherBinding((ConstraintLayout) rootView, businessCircle,
          businessText, clickTrap, commuteCircle, commuteText, privateCircle, privateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
