/*
 * Binds the two text views of one R.layout.item_damage_reports row. inflate creates the row and
 * bind fetches the created-at and status text views under the LinearLayout root, throwing with the
 * first absent ID's name. Holding them as fields lets whoever fills the row set both texts without
 * repeated searches.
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

public final class ItemDamageReportsBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the root to this type when constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreatedAtItemDamageReports;

  @NonNull
  public final TextView tvStatusItemDamageReports;

  private ItemDamageReportsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreatedAtItemDamageReports,
      @NonNull TextView tvStatusItemDamageReports) {
    this.rootView = rootView;
    this.tvCreatedAtItemDamageReports = tvCreatedAtItemDamageReports;
    this.tvStatusItemDamageReports = tvStatusItemDamageReports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout params for that parent while
   * leaving the adding to the caller; true adds it below and then needs a non-null parent.
   */
  @NonNull
  public static ItemDamageReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_damage_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // The two lookups run in this order, so if both IDs are absent only
      // tvCreatedAt_item_damage_reports is named in the exception.
      id = R.id.tvCreatedAt_item_damage_reports;
      TextView tvCreatedAtItemDamageReports = rootView.findViewById(R.id.tvCreatedAt_item_damage_reports);
      if (tvCreatedAtItemDamageReports == null) {
        break missingId;
      }

      id = R.id.tvStatus_item_damage_reports;
      TextView tvStatusItemDamageReports = rootView.findViewById(R.id.tvStatus_item_damage_reports);
      if (tvStatusItemDamageReports == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a wrong root type shows
      // as ClassCastException here rather than as a missing-ID error.
      return new ItemDamageReportsBinding((LinearLayout) rootView, tvCreatedAtItemDamageReports,
          tvStatusItemDamageReports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
