/*
 * Holds typed references to the root ConstraintLayout of the fragment_carsharing_confirm_booking
 * layout and thirteen views inside it. Both inflate methods end in bind, which finds each view by
 * id under the given root and passes the results to the private constructor, so an instance exists
 * only once every view was found. All references are final, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentCarsharingConfirmBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton confirmBooking;

  @NonNull
  public final TextView divider;

  @NonNull
  public final View fromBorder;

  @NonNull
  public final Group fromGroup;

  @NonNull
  public final Button fromText;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final DatePickerTimeline timeline;

  @NonNull
  public final View toBorder;

  @NonNull
  public final Group toGroup;

  @NonNull
  public final Button toText;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout vehicle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentCarsharingConfirmBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton confirmBooking, @NonNull TextView divider,
      @NonNull View fromBorder, @NonNull Group fromGroup, @NonNull Button fromText,
      @NonNull TextView fromTitle, @NonNull DatePickerTimeline timeline, @NonNull View toBorder,
      @NonNull Group toGroup, @NonNull Button toText, @NonNull TextView toTitle,
      @NonNull View topView, @NonNull ConstraintLayout vehicle) {
    this.rootView = rootView;
    this.confirmBooking = confirmBooking;
    this.divider = divider;
    this.fromBorder = fromBorder;
    this.fromGroup = fromGroup;
    this.fromText = fromText;
    this.fromTitle = fromTitle;
    this.timeline = timeline;
    this.toBorder = toBorder;
    this.toGroup = toGroup;
    this.toText = toText;
    this.toTitle = toTitle;
    this.topView = topView;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentCarsharingConfirmBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsharingConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // kept out of inflate and done by addView below, so the returned root is the same view either
    // way.
    View root = inflater.inflate(R.layout.fragment_carsharing_confirm_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, as long as it is a ConstraintLayout holding views
   * with all thirteen ids.
   */
  @NonNull
  public static FragmentCarsharingConfirmBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The views are looked up in a fixed order, and the first null breaks out of the block with id
    // still set to that view's id; for example, if from_group is absent, the lookups after it are
    // skipped and the message names from_group.
    missingId: {
      id = R.id.confirm_booking;
      FloatingActionButton confirmBooking = rootView.findViewById(id);
      if (confirmBooking == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.from_border;
      View fromBorder = rootView.findViewById(id);
      if (fromBorder == null) {
        break missingId;
      }

      id = R.id.from_group;
      Group fromGroup = rootView.findViewById(id);
      if (fromGroup == null) {
        break missingId;
      }

      id = R.id.from_text;
      Button fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.from_title;
      TextView fromTitle = rootView.findViewById(id);
      if (fromTitle == null) {
        break missingId;
      }

      id = R.id.timeline;
      DatePickerTimeline timeline = rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.to_border;
      View toBorder = rootView.findViewById(id);
      if (toBorder == null) {
        break missingId;
      }

      id = R.id.to_group;
      Group toGroup = rootView.findViewById(id);
      if (toGroup == null) {
        break missingId;
      }

      id = R.id.to_text;
      Button toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.to_title;
      TextView toTitle = rootView.findViewById(id);
      if (toTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vehicle;
      ConstraintLayout vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentCarsharingConfirmBookingBinding((ConstraintLayout) rootView,
          confirmBooking, divider, fromBorder, fromGroup, fromText, fromTitle, timeline, toBorder,
          toGroup, toText, toTitle, topView, vehicle);
    }
    // Turns the numeric id into its full resource name for the message, so the failure names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
