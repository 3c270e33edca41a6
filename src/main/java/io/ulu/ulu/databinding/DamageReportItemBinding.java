/*
 * Binds the damage_report_item layout, whose root must be a CardView, to typed fields for a title,
 * date, status, bar and vehicle icon views. inflate creates the tree detached, optionally adds it
 * to a parent, then calls bind. bind looks the child IDs up in order and stops at the first one
 * missing, naming it in the thrown exception. The row field is the root itself, so row and getRoot
 * return one object.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class DamageReportItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView row;

  @NonNull
  public final ConstraintLayout standardBar;

  @NonNull
  public final TextView status;

  @NonNull
  public final CardView vehicleIcon2;

  @NonNull
  public final IconView vehicleId2;

  private DamageReportItemBinding(@NonNull CardView rootView, @NonNull TextView cardTitle,
      @NonNull TextView date, @NonNull CardView row, @NonNull ConstraintLayout standardBar,
      @NonNull TextView status, @NonNull CardView vehicleIcon2, @NonNull IconView vehicleId2) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.date = date;
    this.row = row;
    this.standardBar = standardBar;
    this.status = status;
    this.vehicleIcon2 = vehicleIcon2;
    this.vehicleId2 = vehicleId2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DamageReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines LayoutParams here. Attaching is done by addView below, and a null
    // parent fails there when attachToParent is true.
    View root = inflater.inflate(R.layout.damage_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageReportItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Every null lookup breaks past the return, so no partially filled binding is ever built.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(R.id.card_title);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      // row is the root cast directly, so id is not updated and it can never be the reported
      // missing view. A non-CardView root throws a ClassCastException here, after card_title and
      // date were already found.
      CardView row = (CardView) rootView;

      id = R.id.standard_bar;
      ConstraintLayout standardBar = rootView.findViewById(R.id.standard_bar);
      if (standardBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.vehicle_icon2;
      CardView vehicleIcon2 = rootView.findViewById(R.id.vehicle_icon2);
      if (vehicleIcon2 == null) {
        break missingId;
      }

      id = R.id.vehicle_id2;
      // vehicle_id2 must be the app's IconView class. A view of another type with this ID throws a
      // ClassCastException rather than counting as missing.
      IconView vehicleId2 = rootView.findViewById(R.id.vehicle_id2);
      if (vehicleId2 == null) {
        break missingId;
      }

      return new DamageReportItemBinding((CardView) rootView, cardTitle, date, row, standardBar,
          status, vehicleIcon2, vehicleId2);
    }
    // Example: if status is absent but card_title, date and standard_bar exist, id is R.id.status
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
