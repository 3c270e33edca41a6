/*
 * Wraps the root LinearLayout of the onboarding_parking_fragment layout; no child views are bound.
 * inflate builds the tree and bind checks it for null before casting it to the holder's root type.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class OnboardingParkingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnboardingParkingFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingParkingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_parking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingParkingFragmentBinding bind(@NonNull View rootView) {
    // The null check is the only validation, because no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new OnboardingParkingFragmentBinding((LinearLayout) rootView);
  }
}
