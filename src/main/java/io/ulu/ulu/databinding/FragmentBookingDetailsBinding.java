/*
 * Holds typed references to the views of the booking details layout, so callers reach each child
 * without looking it up themselves. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up all thirteen children in a fixed order and builds the instance only when every one
 * of them is present. Otherwise it throws, naming the first absent id. The fields never change
 * after construction, and getRoot returns the same ConstraintLayout that bind received.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentBookingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view every child below was found under; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBooking;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startdateText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView vehicleLocationText;

  @NonNull
  public final TextView vehicleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBooking, @NonNull TextView date, @NonNull TextView duration,
      @NonNull TextView durationText, @NonNull TextView name, @NonNull TextView start,
      @NonNull TextView startText, @NonNull TextView startdateText, @NonNull TextView status,
      @NonNull TextView stop, @NonNull TextView stopText, @NonNull TextView vehicleLocationText,
      @NonNull TextView vehicleText) {
    this.rootView = rootView;
    this.cancelBooking = cancelBooking;
    this.date = date;
    this.duration = duration;
    this.durationText = durationText;
    this.name = name;
    this.start = start;
    this.startText = startText;
    this.startdateText = startdateText;
    this.status = status;
    this.stop = stop;
    this.stopText = stopText;
    this.vehicleLocationText = vehicleLocationText;
    this.vehicleText = vehicleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves; with no parent, the inflater has no
    // container from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it, but
    // attachment is always false here and is done by the addView below when asked.
    View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id for the error below. Lookups run in field order: if both
    // cancel_booking and date are missing, only cancel_booking is reported.
    missingId: {
      id = R.id.cancel_booking;
      Button cancelBooking = rootView.findViewById(id);
      if (cancelBooking == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.startdate_text;
      TextView startdateText = rootView.findViewById(id);
      if (startdateText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.stop_text;
      TextView stopText = rootView.findViewById(id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.vehicle_location_text;
      TextView vehicleLocationText = rootView.findViewById(id);
      if (vehicleLocationText == null) {
        break missingId;
      }

      id = R.id.vehicle_text;
      TextView vehicleText = rootView.findViewById(id);
      if (vehicleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentBookingDetailsBinding((ConstraintLayout) rootView, cancelBooking, date,
          duration, durationText, name, start, startText, startdateText, status, stop, stopText,
          vehicleLocationText, vehicleText);
    }
    // Reached only through a break, so id always names a failed lookup; getResourceName expands
    // the int into its full resource name, for example one ending in id/status when the status
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
