/*
 * Wraps the root LinearLayout of the onboarding_navigation_fragment layout without binding any
 * child views. inflate creates the tree. bind checks for null and casts the root, so the holder is
 * simply a typed handle on that root.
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

public final class OnboardingNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnboardingNavigationFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.onboarding_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNavigationFragmentBinding bind(@NonNull View rootView) {
    // Only null is rejected, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new OnboardingNavigationFragmentBinding((LinearLayout) rootView);
  }
}
