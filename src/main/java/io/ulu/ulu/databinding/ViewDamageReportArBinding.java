/*
 * Binds the view_damage_report_ar layout, whose root is a LinearLayout holding one required
 * description TextView. inflate creates the tree and calls bind. bind casts the root, looks up the
 * TextView, and throws with the resource name if the TextView is absent.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ViewDamageReportArBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout llViewDamageReportAr;

  @NonNull
  public final TextView tvDescriptionViewDamageReportAr;

  private ViewDamageReportArBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llViewDamageReportAr,
      @NonNull TextView tvDescriptionViewDamageReportAr) {
    this.rootView = rootView;
    this.llViewDamageReportAr = llViewDamageReportAr;
    this.tvDescriptionViewDamageReportAr = tvDescriptionViewDamageReportAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDamageReportArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDamageReportArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds to the parent by hand. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.view_damage_report_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDamageReportArBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast and never looked up, so only the TextView can trigger the
      // missing-ID path.
      LinearLayout llViewDamageReportAr = (LinearLayout) rootView;

      id = R.id.tvDescription_view_damage_report_ar;
      TextView tvDescriptionViewDamageReportAr = rootView.findViewById(id);
      if (tvDescriptionViewDamageReportAr == null) {
        break missingId;
      }

      return new ViewDamageReportArBinding((LinearLayout) rootView, llViewDamageReportAr,
          tvDescriptionViewDamageReportAr);
    }
    // Reached only when the TextView lookup returned null; id still holds that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
