/*
 * Gives typed, ready-found references to the seventeen named child views of the feed_fuel layout,
 * whose root is a LinearLayout. The inflate methods build that layout and pass its root to bind,
 * which looks up each id in turn and returns a binding only if every view exists. Otherwise bind
 * throws, naming the first id it could not find.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * Instances can only be created through bind, because the constructor below is private; each call
 * creates a new object even for the same root.
 */
public final class FeedFuelBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the fields below are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final TextView fuelAmount;

  @NonNull
  public final TextView fuelPrice;

  @NonNull
  public final LinearLayout historyTrip;

  @NonNull
  public final TextView miles;

  @NonNull
  public final TextView mpg;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final IconView startTimeIcon;

  @NonNull
  public final IconView textView19123;

  @NonNull
  public final IconView textView191233;

  @NonNull
  public final IconView textView191234;

  @NonNull
  public final LinearLayout tripStats;

  @NonNull
  public final TextView type;

  /**
   * Plain assignment in the same order as the parameters, with no checks; bind guarantees that
   * every argument is non-null.
   */
  private FeedFuelBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull TextView date, @NonNull ImageView feedIcon, @NonNull TextView fuelAmount,
      @NonNull TextView fuelPrice, @NonNull LinearLayout historyTrip, @NonNull TextView miles,
      @NonNull TextView mpg, @NonNull TextView privacy, @NonNull TextView startAddress,
      @NonNull TextView startTime, @NonNull IconView startTimeIcon, @NonNull IconView textView19123,
      @NonNull IconView textView191233, @NonNull IconView textView191234,
      @NonNull LinearLayout tripStats, @NonNull TextView type) {
    this.rootView = rootView;
    this.cv = cv;
    this.date = date;
    this.feedIcon = feedIcon;
    this.fuelAmount = fuelAmount;
    this.fuelPrice = fuelPrice;
    this.historyTrip = historyTrip;
    this.miles = miles;
    this.mpg = mpg;
    this.privacy = privacy;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.startTimeIcon = startTimeIcon;
    this.textView19123 = textView19123;
    this.textView191233 = textView191233;
    this.textView191234 = textView191234;
    this.tripStats = tripStats;
    this.type = type;
  }

  /**
   * Returns the root LinearLayout captured in bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller positions the returned root itself.
   */
  @NonNull
  public static FeedFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root
    // and can be passed to bind.
    View root = inflater.inflate(R.layout.feed_fuel, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a failure at any step leaves that step's id for
   * the message. For example, a layout that has everything except trip_stats fails with the name
   * of trip_stats.
   */
  @NonNull
  public static FeedFuelBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.feed_icon;
      ImageView feedIcon = rootView.findViewById(id);
      if (feedIcon == null) {
        break missingId;
      }

      id = R.id.fuel_amount;
      TextView fuelAmount = rootView.findViewById(id);
      if (fuelAmount == null) {
        break missingId;
      }

      id = R.id.fuel_price;
      TextView fuelPrice = rootView.findViewById(id);
      if (fuelPrice == null) {
        break missingId;
      }

      id = R.id.history_trip;
      LinearLayout historyTrip = rootView.findViewById(id);
      if (historyTrip == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = rootView.findViewById(id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.mpg;
      TextView mpg = rootView.findViewById(id);
      if (mpg == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.start_address;
      TextView startAddress = rootView.findViewById(id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_icon;
      // findViewById is generic, so the cast to IconView happens at this assignment; a view of
      // another class under this id throws ClassCastException here rather than being reported as
      // missing.
      IconView startTimeIcon = rootView.findViewById(id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.textView19123;
      IconView textView19123 = rootView.findViewById(id);
      if (textView19123 == null) {
        break missingId;
      }

      id = R.id.textView191233;
      IconView textView191233 = rootView.findViewById(id);
      if (textView191233 == null) {
        break missingId;
      }

      id = R.id.textView191234;
      IconView textView191234 = rootView.findViewById(id);
      if (textView191234 == null) {
        break missingId;
      }

      id = R.id.trip_stats;
      LinearLayout tripStats = rootView.findViewById(id);
      if (tripStats == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded. The cast requires the layout root
      // to be a LinearLayout.
      return new FeedFuelBinding((LinearLayout) rootView, cv, date, feedIcon, fuelAmount, fuelPrice,
          historyTrip, miles, mpg, privacy, startAddress, startTime, startTimeIcon, textView19123,
          textView191233, textView191234, tripStats, type);
    }
    // Builds a readable resource name for the failed id before throwing, so the error identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
