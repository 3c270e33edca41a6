/*
 * Holds the root of the include_horizontal_divider_light layout; with no child IDs to resolve,
 * inflate builds the view and bind only rejects null before wrapping it.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeHorizontalDividerLightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeHorizontalDividerLightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalDividerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHorizontalDividerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached during inflation, so the divider view is
    // returned; addView attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_horizontal_divider_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHorizontalDividerLightBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeHorizontalDividerLightBinding(rootView);
  }
}
