/*
 * Holds typed references to the ten named views of the damage report layout, from its info and
 * vehicle cards to the checkbox and the view_damage_reports text, under a LinearLayout root.
 * inflate builds the tree from R.layout.fragment_damage_report and hands the root to bind, which
 * looks up every ID in turn and throws naming the first one it cannot find. The constructor is
 * private, so each instance comes from bind with all fields non-null.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentDamageReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView infoButton2;

  @NonNull
  public final CardView row2;

  /**
   * Typed only as View, so any widget with ID separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout standardBar2;

  @NonNull
  public final TextView txtSrchBy2;

  @NonNull
  public final TextView txtSrchVehicle;

  @NonNull
  public final AppCompatCheckBox vehicleCb2;

  @NonNull
  public final CardView vehicleIcon2;

  /**
   * IconView is a project view class; the lookup in bind assigns to that type, so a view with this
   * ID of another class throws ClassCastException rather than reaching the break.
   */
  @NonNull
  public final IconView vehicleId2;

  @NonNull
  public final TextView viewDamageReports;

  private FragmentDamageReportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView infoButton2, @NonNull CardView row2, @NonNull View separator,
      @NonNull ConstraintLayout standardBar2, @NonNull TextView txtSrchBy2,
      @NonNull TextView txtSrchVehicle, @NonNull AppCompatCheckBox vehicleCb2,
      @NonNull CardView vehicleIcon2, @NonNull IconView vehicleId2,
      @NonNull TextView viewDamageReports) {
    this.rootView = rootView;
    this.infoButton2 = infoButton2;
    this.row2 = row2;
    this.separator = separator;
    this.standardBar2 = standardBar2;
    this.txtSrchBy2 = txtSrchBy2;
    this.txtSrchVehicle = txtSrchVehicle;
    this.vehicleCb2 = vehicleCb2;
    this.vehicleIcon2 = vehicleIcon2;
    this.vehicleId2 = vehicleId2;
    this.viewDamageReports = viewDamageReports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here; attachment happens only in the
    // addView below, and bind receives the same inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_damage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up; if info_button2 and row2 are found but
    // separator is not, the break leaves id equal to R.id.separator and the message below names
    // that view.
    missingId: {
      id = R.id.info_button2;
      CardView infoButton2 = rootView.findViewById(id);
      if (infoButton2 == null) {
        break missingId;
      }

      id = R.id.row2;
      CardView row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.standard_bar2;
      ConstraintLayout standardBar2 = rootView.findViewById(id);
      if (standardBar2 == null) {
        break missingId;
      }

      id = R.id.txt_srch_by2;
      TextView txtSrchBy2 = rootView.findViewById(id);
      if (txtSrchBy2 == null) {
        break missingId;
      }

      id = R.id.txt_srch_vehicle;
      TextView txtSrchVehicle = rootView.findViewById(id);
      if (txtSrchVehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_cb2;
      AppCompatCheckBox vehicleCb2 = rootView.findViewById(id);
      if (vehicleCb2 == null) {
        break missingId;
      }

      id = R.id.vehicle_icon2;
      CardView vehicleIcon2 = rootView.findViewById(id);
      if (vehicleIcon2 == null) {
        break missingId;
      }

      id = R.id.vehicle_id2;
      IconView vehicleId2 = rootView.findViewById(id);
      if (vehicleId2 == null) {
        break missingId;
      }

      id = R.id.view_damage_reports;
      TextView viewDamageReports = rootView.findViewById(id);
      if (viewDamageReports == null) {
        break missingId;
      }

      return new FragmentDamageReportBinding((LinearLayout) rootView, infoButton2, row2, separator,
          standardBar2, txtSrchBy2, txtSrchVehicle, vehicleCb2, vehicleIcon2, vehicleId2,
          viewDamageReports);
    }
    // getResourceName turns the numeric ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
