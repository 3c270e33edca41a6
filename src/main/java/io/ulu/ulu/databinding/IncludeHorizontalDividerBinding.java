/*
 * Wraps the include_horizontal_divider layout, whose root is the only view exposed; there are no
 * children to look up, so bind just checks for null and stores the root.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeHorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeHorizontalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the divider itself; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.include_horizontal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHorizontalDividerBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeHorizontalDividerBinding(rootView);
  }
}
