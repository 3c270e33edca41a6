/*
 * Wraps the root LinearLayout of the include_vehicle_info2 layout and gives typed access to its
 * child views: the driving and parking value and wrapper views, location and state texts, a nav
 * button and several plain TextViews. inflate inflates the layout and hands its root to bind. bind
 * resolves every child by id and either builds the binding or throws naming the first absent id.
 * The root appears twice, as the private rootView returned by getRoot and as the public
 * dataWrapper.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

/**
 * All fields are final and come from bind, so after construction each one refers to a view that
 * was present in the bound tree.
 */
public final class IncludeVehicleInfo2Binding implements ViewBinding {
  /**
   * The same instance as dataWrapper, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout data;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout dataWrapper;

  @NonNull
  public final LinearLayout drivingDetails;

  @NonNull
  public final RelativeLayout drivingRpmWrapper;

  @NonNull
  public final RelativeLayout drivingSpeedWrapper;

  @NonNull
  public final TextView feedTitleView;

  @NonNull
  public final TextView lastLocation;

  @NonNull
  public final ImageButton navButton;

  @NonNull
  public final TextView parkingDuration;

  @NonNull
  public final RelativeLayout parkingDurationWrapper;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final RelativeLayout parkingPriceWrapper;

  @NonNull
  public final TextView privacyIcon;

  @NonNull
  public final TextView rpm;

  @NonNull
  public final TextView selectedLocation;

  @NonNull
  public final TextView speed;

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
   * Bound to R.id.textView5_, not R.id.textView5.
   */
  @NonNull
  public final TextView textView5;

  /**
   * Bound to R.id.textView5_1.
   */
  @NonNull
  public final TextView textView51;

  /**
   * Bound to R.id.textView51, not to the id its own name spells.
   */
  @NonNull
  public final TextView textView511;

  /**
   * Bound to R.id.textView5; the field names for these four views do not follow their ids.
   */
  @NonNull
  public final TextView textView52;

  /**
   * Private and fed only by bind, which null-checks every view before calling it.
   */
  private IncludeVehicleInfo2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout data,
      @NonNull LinearLayout dataWrapper, @NonNull LinearLayout drivingDetails,
      @NonNull RelativeLayout drivingRpmWrapper, @NonNull RelativeLayout drivingSpeedWrapper,
      @NonNull TextView feedTitleView, @NonNull TextView lastLocation, @NonNull ImageButton navButton,
      @NonNull TextView parkingDuration, @NonNull RelativeLayout parkingDurationWrapper,
      @NonNull TextView parkingPrice, @NonNull RelativeLayout parkingPriceWrapper,
      @NonNull TextView privacyIcon, @NonNull TextView rpm, @NonNull TextView selectedLocation,
      @NonNull TextView speed, @NonNull TextView state, @NonNull TextView textView12,
      @NonNull TextView textView121, @NonNull TextView textView1223, @NonNull TextView textView1232,
      @NonNull TextView textView5, @NonNull TextView textView51, @NonNull TextView textView511,
      @NonNull TextView textView52) {
    this.rootView = rootView;
    this.data = data;
    this.dataWrapper = dataWrapper;
    this.drivingDetails = drivingDetails;
    this.drivingRpmWrapper = drivingRpmWrapper;
    this.drivingSpeedWrapper = drivingSpeedWrapper;
    this.feedTitleView = feedTitleView;
    this.lastLocation = lastLocation;
    this.navButton = navButton;
    this.parkingDuration = parkingDuration;
    this.parkingDurationWrapper = parkingDurationWrapper;
    this.parkingPrice = parkingPrice;
    this.parkingPriceWrapper = parkingPriceWrapper;
    this.privacyIcon = privacyIcon;
    this.rpm = rpm;
    this.selectedLocation = selectedLocation;
    this.speed = speed;
    this.state = state;
    this.textView12 = textView12;
    this.textView121 = textView121;
    this.textView1223 = textView1223;
    this.textView1232 = textView1232;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.textView511 = textView511;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static IncludeVehicleInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVehicleInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that inflate returns the layout root rather than the
    // parent; bind depends on getting that root.
    View root = inflater.inflate(R.layout.include_vehicle_info2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the cast below throws
   * ClassCastException for any other type. Lookups run in a fixed order, so which id gets reported
   * depends on that order.
   */
  @NonNull
  public static IncludeVehicleInfo2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.data;
      LinearLayout data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot trigger the missing-view error.
      LinearLayout dataWrapper = (LinearLayout) rootView;

      id = R.id.driving_details;
      LinearLayout drivingDetails = rootView.findViewById(id);
      if (drivingDetails == null) {
        break missingId;
      }

      id = R.id.driving_rpm_wrapper;
      RelativeLayout drivingRpmWrapper = rootView.findViewById(id);
      if (drivingRpmWrapper == null) {
        break missingId;
      }

      id = R.id.driving_speed_wrapper;
      RelativeLayout drivingSpeedWrapper = rootView.findViewById(id);
      if (drivingSpeedWrapper == null) {
        break missingId;
      }

      id = R.id.feed_title_view;
      TextView feedTitleView = rootView.findViewById(id);
      if (feedTitleView == null) {
        break missingId;
      }

      id = R.id.last_location;
      TextView lastLocation = rootView.findViewById(id);
      if (lastLocation == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageButton navButton = rootView.findViewById(id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.parking_duration;
      TextView parkingDuration = rootView.findViewById(id);
      if (parkingDuration == null) {
        break missingId;
      }

      id = R.id.parking_duration_wrapper;
      RelativeLayout parkingDurationWrapper = rootView.findViewById(id);
      if (parkingDurationWrapper == null) {
        break missingId;
      }

      id = R.id.parking_price;
      TextView parkingPrice = rootView.findViewById(id);
      if (parkingPrice == null) {
        break missingId;
      }

      id = R.id.parking_price_wrapper;
      RelativeLayout parkingPriceWrapper = rootView.findViewById(id);
      if (parkingPriceWrapper == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      TextView privacyIcon = rootView.findViewById(id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.rpm;
      TextView rpm = rootView.findViewById(id);
      if (rpm == null) {
        break missingId;
      }

      id = R.id.selected_location;
      TextView selectedLocation = rootView.findViewById(id);
      if (selectedLocation == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = rootView.findViewById(id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView1223;
      TextView textView1223 = rootView.findViewById(id);
      if (textView1223 == null) {
        break missingId;
      }

      id = R.id.textView1232;
      TextView textView1232 = rootView.findViewById(id);
      if (textView1232 == null) {
        break missingId;
      }

      // Ids and fields are paired by hand over the next four lookups: textView5_ fills textView5,
      // textView5_1 fills textView51, textView51 fills textView511, and textView5 fills
      // textView52. Reordering them would swap which view each field refers to.
      id = R.id.textView5_;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView5_1;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView511 = rootView.findViewById(id);
      if (textView511 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView, so rootView and dataWrapper hold the
      // same object.
      return new IncludeVehicleInfo2Binding((LinearLayout) rootView, data, dataWrapper,
          drivingDetails, drivingRpmWrapper, drivingSpeedWrapper, feedTitleView, lastLocation,
          navButton, parkingDuration, parkingDurationWrapper, parkingPrice, parkingPriceWrapper,
          privacyIcon, rpm, selectedLocation, speed, state, textView12, textView121, textView1223,
          textView1232, textView5, textView51, textView511, textView52);
    }
    // Control arrives only from a break, leaving id at the first failed lookup. For example, if
    // rpm is absent, the break fires at rpm before speed is ever checked, and the message names
    // rpm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenates the fixed prefix with the full resource name, such as the package:id/entry form
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
