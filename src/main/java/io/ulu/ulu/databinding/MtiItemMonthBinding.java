/*
 * Binds the mti_item_month layout: a FrameLayout root with a month label and a DotView indicator.
 * Both inflate paths end in bind. bind checks the label first and then the indicator. It throws a
 * NullPointerException naming the first one that is absent, so a returned holder always has both
 * views.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.badoualy.datepicker.DotView;

import io.ulu.ulu.R;

public final class MtiItemMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mtiMonthLbl;

  @NonNull
  public final DotView mtiViewIndicator;

  private MtiItemMonthBinding(@NonNull FrameLayout rootView, @NonNull TextView mtiMonthLbl,
      @NonNull DotView mtiViewIndicator) {
    this.rootView = rootView;
    this.mtiMonthLbl = mtiMonthLbl;
    this.mtiViewIndicator = mtiViewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtiItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params without attaching. The manual addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mti_item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtiItemMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block with break means a lookup failed; id then carries that view's ID to the
    // error below.
    missingId: {
      id = R.id.mti_month_lbl;
      TextView mtiMonthLbl = rootView.findViewById(id);
      if (mtiMonthLbl == null) {
        break missingId;
      }

      id = R.id.mti_view_indicator;
      DotView mtiViewIndicator = rootView.findViewById(id);
      if (mtiViewIndicator == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new MtiItemMonthBinding((FrameLayout) rootView, mtiMonthLbl, mtiViewIndicator);
    }
    // getResourceName turns the leftover ID into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
