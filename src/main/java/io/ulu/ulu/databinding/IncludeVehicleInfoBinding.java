/*
 * Holds typed references to the views of the R.layout.include_vehicle_info tree, so callers can
 * read and update them without their own lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each ID in a fixed order, then either builds the instance
 * through the private constructor or throws naming the first ID it could not find. The object
 * keeps no other state: each field is final and points at a live view inside the tree returned by
 * getRoot, so changes made through a field act on the displayed view directly.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

/**
 * Instances come only from bind, which returns one only after every view below was found. If the
 * layout loses one of these IDs, bind throws instead of building a partial binding; if a view's
 * type changes, the assignment in bind fails with ClassCastException.
 */
public final class IncludeVehicleInfoBinding implements ViewBinding {
  /**
   * The outermost view of the inflated tree; bind casts the root to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both, so this is not a separate
   * child view.
   */
  @NonNull
  public final LinearLayout dataWrapper;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references, so a whole block can be shown or hidden with one call, and the same holds for the
   * other Group fields.
   */
  @NonNull
  public final Group drivingDetails;

  @NonNull
  public final Group drivingRpmWrapper;

  @NonNull
  public final Group drivingSpeedWrapper;

  @NonNull
  public final TextView feedTitleView;

  /**
   * Guideline views only serve as positioning anchors in a ConstraintLayout and draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView lastLocation;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ImageButton navButton;

  @NonNull
  public final TextView numberConversations;

  @NonNull
  public final TextView parkingDuration;

  @NonNull
  public final Group parkingDurationWrapper;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final Group parkingPriceWrapper;

  @NonNull
  public final TextView privacyIcon;

  @NonNull
  public final TextView rpm;

  @NonNull
  public final TextView selectedLocation;

  @NonNull
  public final TextView speed;

  @NonNull
  public final Group startNavigation;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView1223;

  @NonNull
  public final TextView textView1232;

  /**
   * Field names and IDs here do not match one to one: textView5 holds R.id.textView5_, textView51
   * holds R.id.textView5_1, textView511 holds R.id.textView51, and textView52 holds
   * R.id.textView5, so check bind before relying on a name.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView511;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final CardView unreadConversations;

  @NonNull
  public final Group vehicleInfo;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument order in bind must match this list exactly; a swap would still compile but store the
   * wrong view in a field.
   */
  private IncludeVehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataWrapper, @NonNull Group drivingDetails,
      @NonNull Group drivingRpmWrapper, @NonNull Group drivingSpeedWrapper,
      @NonNull TextView feedTitleView, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull TextView lastLocation, @NonNull ConstraintLayout linearLayout5,
      @NonNull ImageButton navButton, @NonNull TextView numberConversations,
      @NonNull TextView parkingDuration, @NonNull Group parkingDurationWrapper,
      @NonNull TextView parkingPrice, @NonNull Group parkingPriceWrapper,
      @NonNull TextView privacyIcon, @NonNull TextView rpm, @NonNull TextView selectedLocation,
      @NonNull TextView speed, @NonNull Group startNavigation, @NonNull TextView state,
      @NonNull TextView textView12, @NonNull TextView textView121, @NonNull TextView textView1223,
      @NonNull TextView textView1232, @NonNull TextView textView5, @NonNull TextView textView51,
      @NonNull TextView textView511, @NonNull TextView textView52,
      @NonNull CardView unreadConversations, @NonNull Group vehicleInfo) {
    this.rootView = rootView;
    this.dataWrapper = dataWrapper;
    this.drivingDetails = drivingDetails;
    this.drivingRpmWrapper = drivingRpmWrapper;
    this.drivingSpeedWrapper = drivingSpeedWrapper;
    this.feedTitleView = feedTitleView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.lastLocation = lastLocation;
    this.linearLayout5 = linearLayout5;
    this.navButton = navButton;
    this.numberConversations = numberConversations;
    this.parkingDuration = parkingDuration;
    this.parkingDurationWrapper = parkingDurationWrapper;
    this.parkingPrice = parkingPrice;
    this.parkingPriceWrapper = parkingPriceWrapper;
    this.privacyIcon = privacyIcon;
    this.rpm = rpm;
    this.selectedLocation = selectedLocation;
    this.speed = speed;
    this.startNavigation = startNavigation;
    this.state = state;
    this.textView12 = textView12;
    this.textView121 = textView121;
    this.textView1223 = textView1223;
    this.textView1232 = textView1232;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.textView511 = textView511;
    this.textView52 = textView52;
    this.unreadConversations = unreadConversations;
    this.vehicleInfo = vehicleInfo;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same view as dataWrapper; this is the
   * view a caller adds to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static IncludeVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, then adds the root by hand when attachToParent is true. parent,
   * when given, only supplies layout params during inflation. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static IncludeVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without attaching it. The returned view is then the root itself rather than
    // the parent an attaching inflate would return, which is what bind expects.
    View root = inflater.inflate(R.layout.include_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in declaration order. The first absent ID stops the search, so the exception
   * names only that one even when several are absent. A root that is not a LinearLayout throws
   * ClassCastException instead.
   */
  @NonNull
  public static IncludeVehicleInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view breaks out and is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error reporting below; the
    // only normal exit is the return inside it.
    missingId: {
      // The root itself serves as dataWrapper, so this cast runs before any lookup. When the root
      // is another view type, it throws ClassCastException, not the NullPointerException below. No
      // ID is involved, which is why id is not set here.
      LinearLayout dataWrapper = (LinearLayout) rootView;

      id = R.id.driving_details;
      // findViewById searches the root and all its descendants and returns null when nothing
      // carries the ID. A found view of a type other than the declared local throws
      // ClassCastException on assignment.
      Group drivingDetails = rootView.findViewById(R.id.driving_details);
      if (drivingDetails == null) {
        break missingId;
      }

      id = R.id.driving_rpm_wrapper;
      Group drivingRpmWrapper = rootView.findViewById(R.id.driving_rpm_wrapper);
      if (drivingRpmWrapper == null) {
        break missingId;
      }

      id = R.id.driving_speed_wrapper;
      Group drivingSpeedWrapper = rootView.findViewById(R.id.driving_speed_wrapper);
      if (drivingSpeedWrapper == null) {
        break missingId;
      }

      id = R.id.feed_title_view;
      TextView feedTitleView = rootView.findViewById(R.id.feed_title_view);
      if (feedTitleView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.last_location;
      TextView lastLocation = rootView.findViewById(R.id.last_location);
      if (lastLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = rootView.findViewById(R.id.linearLayout5);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageButton navButton = rootView.findViewById(R.id.nav_button);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.number_conversations;
      TextView numberConversations = rootView.findViewById(R.id.number_conversations);
      if (numberConversations == null) {
        break missingId;
      }

      id = R.id.parking_duration;
      TextView parkingDuration = rootView.findViewById(R.id.parking_duration);
      if (parkingDuration == null) {
        break missingId;
      }

      id = R.id.parking_duration_wrapper;
      Group parkingDurationWrapper = rootView.findViewById(R.id.parking_duration_wrapper);
      if (parkingDurationWrapper == null) {
        break missingId;
      }

      id = R.id.parking_price;
      TextView parkingPrice = rootView.findViewById(R.id.parking_price);
      if (parkingPrice == null) {
        break missingId;
      }

      id = R.id.parking_price_wrapper;
      Group parkingPriceWrapper = rootView.findViewById(R.id.parking_price_wrapper);
      if (parkingPriceWrapper == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      TextView privacyIcon = rootView.findViewById(R.id.privacy_icon);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.rpm;
      TextView rpm = rootView.findViewById(R.id.rpm);
      if (rpm == null) {
        break missingId;
      }

      id = R.id.selected_location;
      TextView selectedLocation = rootView.findViewById(R.id.selected_location);
      if (selectedLocation == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(R.id.speed);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start_navigation;
      Group startNavigation = rootView.findViewById(R.id.start_navigation);
      if (startNavigation == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = rootView.findViewById(R.id.textView121);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView1223;
      TextView textView1223 = rootView.findViewById(R.id.textView1223);
      if (textView1223 == null) {
        break missingId;
      }

      id = R.id.textView1232;
      TextView textView1232 = rootView.findViewById(R.id.textView1232);
      if (textView1232 == null) {
        break missingId;
      }

      id = R.id.textView5_;
      TextView textView5 = rootView.findViewById(R.id.textView5_);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView5_1;
      TextView textView51 = rootView.findViewById(R.id.textView5_1);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView511 = rootView.findViewById(R.id.textView51);
      if (textView511 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView52 = rootView.findViewById(R.id.textView5);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.unread_conversations;
      CardView unreadConversations = rootView.findViewById(R.id.unread_conversations);
      if (unreadConversations == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      Group vehicleInfo = rootView.findViewById(R.id.vehicle_info);
      if (vehicleInfo == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is cast again for the root
      // field, giving the same object as dataWrapper.
      return new IncludeVehicleInfoBinding((LinearLayout) rootView, dataWrapper, drivingDetails,
          drivingRpmWrapper, drivingSpeedWrapper, feedTitleView, guideline, guideline2, lastLocation,
          linearLayout5, navButton, numberConversations, parkingDuration, parkingDurationWrapper,
          parkingPrice, parkingPriceWrapper, privacyIcon, rpm, selectedLocation, speed,
          startNavigation, state, textView12, textView121, textView1223, textView1232, textView5,
          textView51, textView511, textView52, unreadConversations, vehicleInfo);
    }
    // getResourceName turns the int ID into its package:type/entry form, so if the rpm lookup
    // failed the message ends in id/rpm rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here; it propagates out of bind and through both inflate
    // overloads, so inflating an incompatible layout fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
