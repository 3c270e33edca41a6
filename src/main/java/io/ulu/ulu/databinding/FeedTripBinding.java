/*
 * Binds the feed_trip layout, a LinearLayout root holding thirty required child views, to public
 * final fields. inflate builds the tree from the layout and hands its root to bind. bind performs
 * thirty findViewById lookups in a fixed order and builds the binding only if all of them succeed.
 * The first missing id ends the process with a NullPointerException naming that id, so a caller
 * never holds a partly filled binding.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FeedTripBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to LinearLayout only
   * after all child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView circle;

  @NonNull
  public final LinearLayout correctionTrip;

  @NonNull
  public final TextView correctionTripDistance;

  @NonNull
  public final TextView correctionTripLabel;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  /**
   * Typed IconView here, whereas FeedPsrightBinding binds the same feed_icon id as ImageView; each
   * binding casts to its own field type.
   */
  @NonNull
  public final IconView feedIcon;

  @NonNull
  public final LinearLayout historyTrip;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final IconView startTimeIcon;

  @NonNull
  public final TextView stopAddress;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final IconView stopTimeIcon;

  /**
   * Bound from R.id.textView11_, whose name ends in an underscore that this field lacks. Error
   * messages therefore show the id with the underscore.
   */
  @NonNull
  public final IconView textView11;

  @NonNull
  public final IconView textView110;

  @NonNull
  public final IconView textView19;

  /**
   * textView191 and textView21 are IconView fields, as are textView19 and textView110, so the
   * layout must supply IconView instances under all of these ids.
   */
  @NonNull
  public final IconView textView191;

  @NonNull
  public final IconView textView21;

  @NonNull
  public final LinearLayout tripStats;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unitDistance;

  @NonNull
  public final TextView unitSpeed;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final LinearLayout vehicleWrap;

  /**
   * Private, so bind is the only way in. It is called only after each of the thirty lookups has
   * returned non-null, which keeps every field non-null.
   */
  private FeedTripBinding(@NonNull LinearLayout rootView, @NonNull IconView circle,
      @NonNull LinearLayout correctionTrip, @NonNull TextView correctionTripDistance,
      @NonNull TextView correctionTripLabel, @NonNull CardView cv, @NonNull TextView date,
      @NonNull TextView distance, @NonNull TextView duration, @NonNull IconView feedIcon,
      @NonNull LinearLayout historyTrip, @NonNull TextView privacy, @NonNull TextView score,
      @NonNull TextView speed, @NonNull TextView startAddress, @NonNull TextView startTime,
      @NonNull IconView startTimeIcon, @NonNull TextView stopAddress, @NonNull TextView stopTime,
      @NonNull IconView stopTimeIcon, @NonNull IconView textView11, @NonNull IconView textView110,
      @NonNull IconView textView19, @NonNull IconView textView191, @NonNull IconView textView21,
      @NonNull LinearLayout tripStats, @NonNull TextView type, @NonNull TextView unitDistance,
      @NonNull TextView unitSpeed, @NonNull TextView vehicle, @NonNull LinearLayout vehicleWrap) {
    this.rootView = rootView;
    this.circle = circle;
    this.correctionTrip = correctionTrip;
    this.correctionTripDistance = correctionTripDistance;
    this.correctionTripLabel = correctionTripLabel;
    this.cv = cv;
    this.date = date;
    this.distance = distance;
    this.duration = duration;
    this.feedIcon = feedIcon;
    this.historyTrip = historyTrip;
    this.privacy = privacy;
    this.score = score;
    this.speed = speed;
    this.startAddress = startAddress;
    this.startTime = startTime;
    this.startTimeIcon = startTimeIcon;
    this.stopAddress = stopAddress;
    this.stopTime = stopTime;
    this.stopTimeIcon = stopTimeIcon;
    this.textView11 = textView11;
    this.textView110 = textView110;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView21 = textView21;
    this.tripStats = tripStats;
    this.type = type;
    this.unitDistance = unitDistance;
    this.unitSpeed = unitSpeed;
    this.vehicle = vehicle;
    this.vehicleWrap = vehicleWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast in bind, narrowed from ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FeedTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no layout params from a container; call the three-argument
    // overload when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false because with true the inflater returns the parent, and bind needs
    // the inflated root itself. The parent is still supplied so the root's layout params are
    // generated for that container.
    View root = inflater.inflate(R.layout.feed_trip, parent, false);
    // parent is nullable in the signature, but passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check breaks out of this labelled block on null. Control then skips the constructor and
    // reaches the throw with id naming the failed lookup.
    missingId: {
      id = R.id.circle;
      // Assignment from the generic findViewById casts to IconView; a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      IconView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.correction_trip;
      LinearLayout correctionTrip = rootView.findViewById(id);
      if (correctionTrip == null) {
        break missingId;
      }

      id = R.id.correction_trip_distance;
      TextView correctionTripDistance = rootView.findViewById(id);
      if (correctionTripDistance == null) {
        break missingId;
      }

      id = R.id.correction_trip_label;
      TextView correctionTripLabel = rootView.findViewById(id);
      if (correctionTripLabel == null) {
        break missingId;
      }

      // Unlike FeedScoreBinding, cv is an ordinary child here and is looked up by id, so the root
      // need not be a CardView.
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

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.feed_icon;
      IconView feedIcon = rootView.findViewById(id);
      if (feedIcon == null) {
        break missingId;
      }

      id = R.id.history_trip;
      LinearLayout historyTrip = rootView.findViewById(id);
      if (historyTrip == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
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

      id = R.id.stop_address;
      TextView stopAddress = rootView.findViewById(id);
      if (stopAddress == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = rootView.findViewById(id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.stop_time_icon;
      IconView stopTimeIcon = rootView.findViewById(id);
      if (stopTimeIcon == null) {
        break missingId;
      }

      id = R.id.textView11_;
      // Uses the underscored id, so a layout entry named textView11 without the underscore would
      // not be found and would fail this check.
      IconView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView110;
      IconView textView110 = rootView.findViewById(id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView19;
      IconView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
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

      id = R.id.unit_distance;
      TextView unitDistance = rootView.findViewById(id);
      if (unitDistance == null) {
        break missingId;
      }

      id = R.id.unit_speed;
      TextView unitSpeed = rootView.findViewById(id);
      if (unitSpeed == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_wrap;
      LinearLayout vehicleWrap = rootView.findViewById(id);
      if (vehicleWrap == null) {
        break missingId;
      }

      // Reached only after all thirty lookups return non-null. If the root is not a LinearLayout,
      // this cast throws ClassCastException after the children have already been checked.
      return new FeedTripBinding((LinearLayout) rootView, circle, correctionTrip,
          correctionTripDistance, correctionTripLabel, cv, date, distance, duration, feedIcon,
          historyTrip, privacy, score, speed, startAddress, startTime, startTimeIcon, stopAddress,
          stopTime, stopTimeIcon, textView11, textView110, textView19, textView191, textView21,
          tripStats, type, unitDistance, unitSpeed, vehicle, vehicleWrap);
    }
    // For example, if vehicle_wrap, the last lookup, is missing, every earlier view was found and
    // the message names only vehicle_wrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
