/*
 * Gathers the fifteen named views of the damage report detail screen into one object: a play
 * button, three image views, four ConstraintLayout containers, four numbered text views and three
 * text views named for created-at, description and license plate. The tree comes from
 * R.layout.fragment_damage_report_detail through inflate, or from any existing tree passed to
 * bind. bind walks the IDs in a fixed order and calls the private constructor only once every one
 * of them resolves, so no field of an instance is null.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentDamageReportDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton imgBtnPlayFragmentDamageReportDetail;

  @NonNull
  public final ImageView imgViewDetailedFragmentDamageReportDetail;

  @NonNull
  public final ImageView imgViewOverviewFragmentDamageReportDetail;

  @NonNull
  public final ImageView imgViewVideoFragmentDamageReportDetail;

  /**
   * Typed as ConstraintLayout, as are linearLayout16, linearLayout17 and relativeLayout5; the
   * lookups in bind cast to that class.
   */
  @NonNull
  public final ConstraintLayout linearLayout15;

  @NonNull
  public final ConstraintLayout linearLayout16;

  @NonNull
  public final ConstraintLayout linearLayout17;

  @NonNull
  public final ConstraintLayout relativeLayout5;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvCreatedAtFragmentDamageReportDetail;

  @NonNull
  public final TextView tvDescriptionFragmentDamageReportDetail;

  @NonNull
  public final TextView tvLicensePlateFragmentDamageReportDetail;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments arrive in the same order
   * as the lookups.
   */
  private FragmentDamageReportDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton imgBtnPlayFragmentDamageReportDetail,
      @NonNull ImageView imgViewDetailedFragmentDamageReportDetail,
      @NonNull ImageView imgViewOverviewFragmentDamageReportDetail,
      @NonNull ImageView imgViewVideoFragmentDamageReportDetail,
      @NonNull ConstraintLayout linearLayout15, @NonNull ConstraintLayout linearLayout16,
      @NonNull ConstraintLayout linearLayout17, @NonNull ConstraintLayout relativeLayout5,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView tvCreatedAtFragmentDamageReportDetail,
      @NonNull TextView tvDescriptionFragmentDamageReportDetail,
      @NonNull TextView tvLicensePlateFragmentDamageReportDetail) {
    this.rootView = rootView;
    this.imgBtnPlayFragmentDamageReportDetail = imgBtnPlayFragmentDamageReportDetail;
    this.imgViewDetailedFragmentDamageReportDetail = imgViewDetailedFragmentDamageReportDetail;
    this.imgViewOverviewFragmentDamageReportDetail = imgViewOverviewFragmentDamageReportDetail;
    this.imgViewVideoFragmentDamageReportDetail = imgViewVideoFragmentDamageReportDetail;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.relativeLayout5 = relativeLayout5;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvCreatedAtFragmentDamageReportDetail = tvCreatedAtFragmentDamageReportDetail;
    this.tvDescriptionFragmentDamageReportDetail = tvDescriptionFragmentDamageReportDetail;
    this.tvLicensePlateFragmentDamageReportDetail = tvLicensePlateFragmentDamageReportDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters while leaving
    // attachment to the addView below; attachToParent true with a null parent therefore fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_damage_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageReportDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing ID in this
    // order; if textView26 and textView27 exist but textView28 does not, id ends as
    // R.id.textView28 and the lookups for textView29 and the three tv views are never tried.
    missingId: {
      // IDs with underscores map to camel-case fields, as imgBtnPlay_fragment_damage_report_detail
      // maps to imgBtnPlayFragmentDamageReportDetail, while IDs already in camel case such as
      // linearLayout15 keep their spelling.
      id = R.id.imgBtnPlay_fragment_damage_report_detail;
      // findViewById checks the root itself and then its descendants, and the result is cast to
      // ImageButton at this assignment; a view with this ID of another class throws
      // ClassCastException instead of reaching the break.
      ImageButton imgBtnPlayFragmentDamageReportDetail = rootView.findViewById(id);
      if (imgBtnPlayFragmentDamageReportDetail == null) {
        break missingId;
      }

      id = R.id.imgViewDetailed_fragment_damage_report_detail;
      ImageView imgViewDetailedFragmentDamageReportDetail = rootView.findViewById(id);
      if (imgViewDetailedFragmentDamageReportDetail == null) {
        break missingId;
      }

      id = R.id.imgViewOverview_fragment_damage_report_detail;
      ImageView imgViewOverviewFragmentDamageReportDetail = rootView.findViewById(id);
      if (imgViewOverviewFragmentDamageReportDetail == null) {
        break missingId;
      }

      id = R.id.imgViewVideo_fragment_damage_report_detail;
      ImageView imgViewVideoFragmentDamageReportDetail = rootView.findViewById(id);
      if (imgViewVideoFragmentDamageReportDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      ConstraintLayout linearLayout15 = rootView.findViewById(id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      ConstraintLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      ConstraintLayout linearLayout17 = rootView.findViewById(id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      ConstraintLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt_fragment_damage_report_detail;
      TextView tvCreatedAtFragmentDamageReportDetail = rootView.findViewById(id);
      if (tvCreatedAtFragmentDamageReportDetail == null) {
        break missingId;
      }

      id = R.id.tvDescription_fragment_damage_report_detail;
      TextView tvDescriptionFragmentDamageReportDetail = rootView.findViewById(id);
      if (tvDescriptionFragmentDamageReportDetail == null) {
        break missingId;
      }

      id = R.id.tvLicensePlate_fragment_damage_report_detail;
      TextView tvLicensePlateFragmentDamageReportDetail = rootView.findViewById(id);
      if (tvLicensePlateFragmentDamageReportDetail == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentDamageReportDetailBinding((ScrollView) rootView,
          imgBtnPlayFragmentDamageReportDetail, imgViewDetailedFragmentDamageReportDetail,
          imgViewOverviewFragmentDamageReportDetail, imgViewVideoFragmentDamageReportDetail,
          linearLayout15, linearLayout16, linearLayout17, relativeLayout5, textView26, textView27,
          textView28, textView29, tvCreatedAtFragmentDamageReportDetail,
          tvDescriptionFragmentDamageReportDetail, tvLicensePlateFragmentDamageReportDetail);
    }
    // Builds the message from the resource name of the missing ID, such as the package-qualified
    // name for textView28 in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
