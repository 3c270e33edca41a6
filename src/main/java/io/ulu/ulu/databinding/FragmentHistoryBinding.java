/*
 * Gives typed access to the history layout, rooted at a ConstraintLayout: filter radio groups and
 * their buttons, month navigation controls, two RecyclerViews, a ViewSwitcher and text views. The
 * inflate overloads create the tree and pass its root to bind. bind requires every one of these
 * views, stops at the first that is absent and throws with its resource name. Only when all are
 * found does it call the private constructor. The resulting object just keeps the references, and
 * callers attach listeners, adapters and text through the public final fields.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup bottomFilter;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RadioButton filterAll;

  @NonNull
  public final RadioButton filterFuel;

  @NonNull
  public final RadioButton filterParking;

  @NonNull
  public final RadioButton filterTrips;

  @NonNull
  public final LinearLayout monthSwitcher;

  @NonNull
  public final IconView nextMonth;

  @NonNull
  public final IconView prevMonth;

  @NonNull
  public final RadioButton privacyAll;

  @NonNull
  public final RadioButton privacyBusiness;

  @NonNull
  public final RadioButton privacyCommute;

  @NonNull
  public final RadioButton privacyPrivate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final RadioGroup topFilter;

  @NonNull
  public final RecyclerView vehicleList;

  /**
   * Reached only from bind, after every argument has been checked for null. Positional order must
   * match the call at the end of bind; the RadioButton and RecyclerView parameters share types, so
   * a swap would compile but bind the wrong views.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup bottomFilter, @NonNull TextView datePicker, @NonNull TextView emptyView,
      @NonNull RadioButton filterAll, @NonNull RadioButton filterFuel,
      @NonNull RadioButton filterParking, @NonNull RadioButton filterTrips,
      @NonNull LinearLayout monthSwitcher, @NonNull IconView nextMonth,
      @NonNull IconView prevMonth, @NonNull RadioButton privacyAll,
      @NonNull RadioButton privacyBusiness, @NonNull RadioButton privacyCommute,
      @NonNull RadioButton privacyPrivate, @NonNull RecyclerView rv, @NonNull ViewSwitcher switcher,
      @NonNull RadioGroup topFilter, @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.bottomFilter = bottomFilter;
    this.datePicker = datePicker;
    this.emptyView = emptyView;
    this.filterAll = filterAll;
    this.filterFuel = filterFuel;
    this.filterParking = filterParking;
    this.filterTrips = filterTrips;
    this.monthSwitcher = monthSwitcher;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
    this.privacyAll = privacyAll;
    this.privacyBusiness = privacyBusiness;
    this.privacyCommute = privacyCommute;
    this.privacyPrivate = privacyPrivate;
    this.rv = rv;
    this.switcher = switcher;
    this.topFilter = topFilter;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container itself,
    // and root layout parameters from the layout have no parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because with attachToRoot true it would
    // return the parent instead of the ConstraintLayout that bind must receive. The parent, if
    // given, is used only to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole subtree under rootView, so the radio buttons are found
    // directly from the root without first resolving their groups. Because id is set before each
    // search, the first failed lookup exits the block with id still naming the missing view.
    missingId: {
      id = R.id.bottom_filter;
      RadioGroup bottomFilter = rootView.findViewById(id);
      if (bottomFilter == null) {
        break missingId;
      }

      id = R.id.datePicker;
      TextView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_all;
      RadioButton filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_fuel;
      RadioButton filterFuel = rootView.findViewById(id);
      if (filterFuel == null) {
        break missingId;
      }

      id = R.id.filter_parking;
      RadioButton filterParking = rootView.findViewById(id);
      if (filterParking == null) {
        break missingId;
      }

      id = R.id.filter_trips;
      RadioButton filterTrips = rootView.findViewById(id);
      if (filterTrips == null) {
        break missingId;
      }

      id = R.id.month_switcher;
      LinearLayout monthSwitcher = rootView.findViewById(id);
      if (monthSwitcher == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      IconView nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prevMonth;
      IconView prevMonth = rootView.findViewById(id);
      if (prevMonth == null) {
        break missingId;
      }

      id = R.id.privacy_all;
      RadioButton privacyAll = rootView.findViewById(id);
      if (privacyAll == null) {
        break missingId;
      }

      id = R.id.privacy_business;
      RadioButton privacyBusiness = rootView.findViewById(id);
      if (privacyBusiness == null) {
        break missingId;
      }

      id = R.id.privacy_commute;
      RadioButton privacyCommute = rootView.findViewById(id);
      if (privacyCommute == null) {
        break missingId;
      }

      id = R.id.privacy_private;
      RadioButton privacyPrivate = rootView.findViewById(id);
      if (privacyPrivate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.top_filter;
      RadioGroup topFilter = rootView.findViewById(id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.vehicle_list;
      RecyclerView vehicleList = rootView.findViewById(id);
      if (vehicleList == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout; any other type throws
      // ClassCastException even when every child was found.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, bottomFilter, datePicker,
          emptyView, filterAll, filterFuel, filterParking, filterTrips, monthSwitcher, nextMonth,
          prevMonth, privacyAll, privacyBusiness, privacyCommute, privacyPrivate, rv, switcher,
          topFilter, vehicleList);
    }
    // Runs only after a break. For example, if privacy_commute is absent, every lookup before it
    // has succeeded, the later ones are skipped, and the message ends in id/privacy_commute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
