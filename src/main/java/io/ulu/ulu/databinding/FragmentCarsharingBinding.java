/*
 * Gives typed access to the twenty-seven child views of the carsharing layout under a LinearLayout
 * root. Many come in three parallel sets told apart by suffix: row, row2 and row3; standardBar
 * through standardBar3; infoButton, vehicleCb, vehicleIcon and vehicleId likewise. Alongside these
 * sit single text views, a bookings link and two dividers. Both inflate methods end in bind, which
 * must find all twenty-seven ids before it builds the instance, and otherwise throws a
 * NullPointerException naming the first one missing. The fields never change once the instance is
 * built.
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

public final class FragmentCarsharingBinding implements ViewBinding {
  /**
   * Root the children were found under; it is exposed only through getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries the divider2 id is accepted and no cast on
   * this lookup can fail.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The three infoButton fields, like every numbered set here, are separate views, each found on
   * its own; a layout lacking only info_button3 still fails the whole bind.
   */
  @NonNull
  public final CardView infoButton;

  @NonNull
  public final CardView infoButton2;

  @NonNull
  public final CardView infoButton3;

  /**
   * row, row2 and row3 are CardViews; in bind they are looked up after the info buttons and before
   * the standard bars.
   */
  @NonNull
  public final CardView row;

  @NonNull
  public final CardView row2;

  @NonNull
  public final CardView row3;

  /**
   * The standardBar set is typed ConstraintLayout, so a view of another class under standard_bar
   * throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout standardBar;

  @NonNull
  public final ConstraintLayout standardBar2;

  @NonNull
  public final ConstraintLayout standardBar3;

  /**
   * txtSrchBy1 to txtSrchBy3 number from 1, unlike the other sets, whose first member carries no
   * suffix; the ids follow the same pattern (txt_srch_by1 against row).
   */
  @NonNull
  public final TextView txtSrchBy1;

  @NonNull
  public final TextView txtSrchBy2;

  @NonNull
  public final TextView txtSrchBy3;

  @NonNull
  public final TextView txtSrchLocation;

  @NonNull
  public final TextView txtSrchTime;

  @NonNull
  public final TextView txtSrchVehicle;

  /**
   * The checkbox lookup result is assigned to AppCompatCheckBox without an explicit cast, so a
   * view of another class under vehicle_cb throws ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatCheckBox vehicleCb;

  @NonNull
  public final AppCompatCheckBox vehicleCb2;

  @NonNull
  public final AppCompatCheckBox vehicleCb3;

  /**
   * The vehicleIcon set holds CardViews, while the vehicleId set holds IconView, a view class from
   * the project's views package.
   */
  @NonNull
  public final CardView vehicleIcon;

  @NonNull
  public final CardView vehicleIcon2;

  @NonNull
  public final CardView vehicleIcon3;

  @NonNull
  public final IconView vehicleId;

  @NonNull
  public final IconView vehicleId2;

  @NonNull
  public final IconView vehicleId3;

  /**
   * The last view looked up in bind, so it is reported missing only when all twenty-six earlier
   * lookups have succeeded.
   */
  @NonNull
  public final TextView viewBookings;

  /**
   * Takes the root plus all twenty-seven children in field order. Many share a type, so swapping
   * two CardView or TextView arguments still compiles but binds the wrong views.
   */
  private FragmentCarsharingBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull CardView infoButton, @NonNull CardView infoButton2,
      @NonNull CardView infoButton3, @NonNull CardView row, @NonNull CardView row2,
      @NonNull CardView row3, @NonNull ConstraintLayout standardBar,
      @NonNull ConstraintLayout standardBar2, @NonNull ConstraintLayout standardBar3,
      @NonNull TextView txtSrchBy1, @NonNull TextView txtSrchBy2, @NonNull TextView txtSrchBy3,
      @NonNull TextView txtSrchLocation, @NonNull TextView txtSrchTime,
      @NonNull TextView txtSrchVehicle, @NonNull AppCompatCheckBox vehicleCb,
      @NonNull AppCompatCheckBox vehicleCb2, @NonNull AppCompatCheckBox vehicleCb3,
      @NonNull CardView vehicleIcon, @NonNull CardView vehicleIcon2,
      @NonNull CardView vehicleIcon3, @NonNull IconView vehicleId, @NonNull IconView vehicleId2,
      @NonNull IconView vehicleId3, @NonNull TextView viewBookings) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.infoButton = infoButton;
    this.infoButton2 = infoButton2;
    this.infoButton3 = infoButton3;
    this.row = row;
    this.row2 = row2;
    this.row3 = row3;
    this.standardBar = standardBar;
    this.standardBar2 = standardBar2;
    this.standardBar3 = standardBar3;
    this.txtSrchBy1 = txtSrchBy1;
    this.txtSrchBy2 = txtSrchBy2;
    this.txtSrchBy3 = txtSrchBy3;
    this.txtSrchLocation = txtSrchLocation;
    this.txtSrchTime = txtSrchTime;
    this.txtSrchVehicle = txtSrchVehicle;
    this.vehicleCb = vehicleCb;
    this.vehicleCb2 = vehicleCb2;
    this.vehicleCb3 = vehicleCb3;
    this.vehicleIcon = vehicleIcon;
    this.vehicleIcon2 = vehicleIcon2;
    this.vehicleIcon3 = vehicleIcon3;
    this.vehicleId = vehicleId;
    this.vehicleId2 = vehicleId2;
    this.vehicleId3 = vehicleId3;
    this.viewBookings = viewBookings;
  }

  /**
   * Returns the LinearLayout the children were found under, the view a caller adds to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_carsharing, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsharingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, divider2 first and view_bookings last, and each assigns id
    // before searching. On the first null, the break leaves id set to that view's id, so a layout
    // lacking both row2 and vehicle_cb reports only row2.
    missingId: {
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.info_button;
      CardView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button2;
      CardView infoButton2 = rootView.findViewById(id);
      if (infoButton2 == null) {
        break missingId;
      }

      id = R.id.info_button3;
      CardView infoButton3 = rootView.findViewById(id);
      if (infoButton3 == null) {
        break missingId;
      }

      id = R.id.row;
      CardView row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row2;
      CardView row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      CardView row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.standard_bar;
      ConstraintLayout standardBar = rootView.findViewById(id);
      if (standardBar == null) {
        break missingId;
      }

      id = R.id.standard_bar2;
      ConstraintLayout standardBar2 = rootView.findViewById(id);
      if (standardBar2 == null) {
        break missingId;
      }

      id = R.id.standard_bar3;
      ConstraintLayout standardBar3 = rootView.findViewById(id);
      if (standardBar3 == null) {
        break missingId;
      }

      id = R.id.txt_srch_by1;
      TextView txtSrchBy1 = rootView.findViewById(id);
      if (txtSrchBy1 == null) {
        break missingId;
      }

      id = R.id.txt_srch_by2;
      TextView txtSrchBy2 = rootView.findViewById(id);
      if (txtSrchBy2 == null) {
        break missingId;
      }

      id = R.id.txt_srch_by3;
      TextView txtSrchBy3 = rootView.findViewById(id);
      if (txtSrchBy3 == null) {
        break missingId;
      }

      id = R.id.txt_srch_location;
      TextView txtSrchLocation = rootView.findViewById(id);
      if (txtSrchLocation == null) {
        break missingId;
      }

      id = R.id.txt_srch_time;
      TextView txtSrchTime = rootView.findViewById(id);
      if (txtSrchTime == null) {
        break missingId;
      }

      id = R.id.txt_srch_vehicle;
      TextView txtSrchVehicle = rootView.findViewById(id);
      if (txtSrchVehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_cb;
      AppCompatCheckBox vehicleCb = rootView.findViewById(id);
      if (vehicleCb == null) {
        break missingId;
      }

      id = R.id.vehicle_cb2;
      AppCompatCheckBox vehicleCb2 = rootView.findViewById(id);
      if (vehicleCb2 == null) {
        break missingId;
      }

      id = R.id.vehicle_cb3;
      AppCompatCheckBox vehicleCb3 = rootView.findViewById(id);
      if (vehicleCb3 == null) {
        break missingId;
      }

      id = R.id.vehicle_icon;
      CardView vehicleIcon = rootView.findViewById(id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_icon2;
      CardView vehicleIcon2 = rootView.findViewById(id);
      if (vehicleIcon2 == null) {
        break missingId;
      }

      id = R.id.vehicle_icon3;
      CardView vehicleIcon3 = rootView.findViewById(id);
      if (vehicleIcon3 == null) {
        break missingId;
      }

      id = R.id.vehicle_id;
      IconView vehicleId = rootView.findViewById(id);
      if (vehicleId == null) {
        break missingId;
      }

      id = R.id.vehicle_id2;
      IconView vehicleId2 = rootView.findViewById(id);
      if (vehicleId2 == null) {
        break missingId;
      }

      id = R.id.vehicle_id3;
      IconView vehicleId3 = rootView.findViewById(id);
      if (vehicleId3 == null) {
        break missingId;
      }

      id = R.id.view_bookings;
      TextView viewBookings = rootView.findViewById(id);
      if (viewBookings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the found views are passed in the
      // constructor's order.
      return new FragmentCarsharingBinding((LinearLayout) rootView, divider2, divider3, infoButton,
          infoButton2, infoButton3, row, row2, row3, standardBar, standardBar2, standardBar3,
          txtSrchBy1, txtSrchBy2, txtSrchBy3, txtSrchLocation, txtSrchTime, txtSrchVehicle,
          vehicleCb, vehicleCb2, vehicleCb3, vehicleIcon, vehicleIcon2, vehicleIcon3, vehicleId,
          vehicleId2, vehicleId3, viewBookings);
    }
    // Reached only by a break, so id is always set here; getResourceName expands it to the full
    // resource name, for example one ending in id/view_bookings when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
