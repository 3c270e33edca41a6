/*
 * Wraps the damage_reported layout, a LinearLayout root with no child fields, in a holder. inflate
 * builds it detached, attaches it when asked, and hands it to bind, which only rejects null and
 * casts.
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

public final class DamageReportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DamageReportedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamageReportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageReportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.damage_reported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageReportedBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed. This check makes it fail at bind time instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DamageReportedBinding((LinearLayout) rootView);
  }
}
