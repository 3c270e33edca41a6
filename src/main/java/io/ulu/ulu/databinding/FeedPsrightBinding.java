/*
 * Wraps the feed_psright layout so callers reach its sixteen child views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves every id in a fixed order and hands the views to the private constructor,
 * so an instance exists only once every lookup has succeeded. A caller shows getRoot and fills in
 * the fields.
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

public final class FeedPsrightBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it receives to that class before constructing
   * the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final LinearLayout historyParking;

  @NonNull
  public final TextView parkZone;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final IconView startTimeIcon;

  @NonNull
  public final TextView stopTime;

  /**
   * Typed IconView despite its name, as is textView21; the layout must hold an IconView or a
   * subclass under these ids.
   */
  @NonNull
  public final IconView textView191;

  @NonNull
  public final IconView textView21;

  @NonNull
  public final LinearLayout tripStats;

  @NonNull
  public final TextView type;

  /**
   * Private, and reached only from bind after all sixteen checks pass, so no field is ever null.
   */
  private FeedPsrightBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull TextView date, @NonNull TextView duration, @NonNull ImageView feedIcon,
      @NonNull LinearLayout historyParking, @NonNull TextView parkZone, @NonNull TextView price,
      @NonNull TextView privacy, @NonNull TextView startAddress, @NonNull TextView startTime,
      @NonNull IconView startTimeIcon, @NonNull TextView stopTime, @NonNull IconView textView191,
      @NonNull IconView textView21, @NonNull LinearLayout tripStats, @NonNull TextView type) {
    this.rootView = rootView;
    this.cv = cv;
    this.date = date;
    this.duration = duration;
    this.feedIcon = feedIcon;
    this.historyParking = historyParking;
    this.parkZone = parkZone;
    this.price = price;
    this.privacy = privacy;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.startTimeIcon = startTimeIcon;
    this.stopTime = stopTime;
    this.textView191 = textView191;
    this.textView21 = textView21;
    this.tripStats = tripStats;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FeedPsrightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout_
    // attributes; prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedPsrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, but still passes parent so the root gets layout
    // params suited to that container. Attaching by hand below keeps root pointing at the inflated
    // view; with attach set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.feed_psright, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPsrightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, with id still holding the id
    // that failed. Only the first missing view is reported, and later ones are not checked.
    missingId: {
      id = R.id.cv;
      // findViewById is generic, so this assignment casts; a view of the wrong class under this id
      // throws ClassCastException instead of taking the missing-id path.
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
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

      id = R.id.feed_icon;
      ImageView feedIcon = rootView.findViewById(id);
      if (feedIcon == null) {
        break missingId;
      }

      id = R.id.history_parking;
      LinearLayout historyParking = rootView.findViewById(id);
      if (historyParking == null) {
        break missingId;
      }

      id = R.id.park_zone;
      TextView parkZone = rootView.findViewById(id);
      if (parkZone == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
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
      IconView startTimeIcon = rootView.findViewById(id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = rootView.findViewById(id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.textView191;
      IconView textView191 = rootView.findViewById(id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView21;
      IconView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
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

      // The root is cast only after all child lookups, so a missing child is reported before a
      // root of the wrong class would throw ClassCastException here.
      return new FeedPsrightBinding((LinearLayout) rootView, cv, date, duration, feedIcon,
          historyParking, parkZone, price, privacy, startAddress, startTime, startTimeIcon,
          stopTime, textView191, textView21, tripStats, type);
    }
    // Reached only through a break. For example, if date is absent, id equals R.id.date and the
    // message ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
