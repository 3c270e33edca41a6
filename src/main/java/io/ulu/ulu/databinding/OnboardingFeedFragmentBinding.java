/*
 * Wraps the root LinearLayout of the onboarding_feed_fragment layout and binds no child views, so
 * the holder only gives typed access to the root. Both inflate overloads lead into bind, which
 * only checks for null and casts.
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

public final class OnboardingFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnboardingFeedFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; the manual addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFeedFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new OnboardingFeedFragmentBinding((LinearLayout) rootView);
  }
}
