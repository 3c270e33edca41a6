/*
 * Binds the history_item layout, a LinearLayout root holding labels, IconViews and containers
 * whose ids cover trip, fuel and parking entries. Code that fills a history row reaches all of
 * them through final fields. inflate creates the layout and hands its root to bind. bind runs one
 * findViewById per field in a fixed order inside a labeled block. The first failed lookup jumps to
 * code that names that id in a NullPointerException, and the private constructor is called only
 * when all 54 lookups succeed. A binding is therefore all or nothing: no field is null, and every
 * view must exist in the layout whichever section a row actually uses.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class HistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, after a
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessDistance;

  @NonNull
  public final IconView circle;

  @NonNull
  public final TextView commuteDistance;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fuelAddress;

  @NonNull
  public final TextView fuelAmount;

  @NonNull
  public final TextView fuelPrice;

  @NonNull
  public final LinearLayout fuelStats;

  @NonNull
  public final TextView fuelUnitprice;

  @NonNull
  public final TextView fuelUsage;

  @NonNull
  public final LinearLayout fuelUsageWrapper;

  /**
   * historyFuel, historyParking and historyTrip are separate containers, and bind requires all
   * three to be present in every inflated row.
   */
  @NonNull
  public final LinearLayout historyFuel;

  @NonNull
  public final LinearLayout historyParking;

  @NonNull
  public final LinearLayout historyTrip;

  @NonNull
  public final TextView manual;

  @NonNull
  public final TextView parkingAddress;

  @NonNull
  public final TextView parkingDuration;

  @NonNull
  public final TextView parkingDurationUnit;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final LinearLayout parkingStats;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView privateDistance;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final LinearLayout startAddressLine;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final IconView startTimeIcon;

  @NonNull
  public final TextView stopAddress;

  @NonNull
  public final LinearLayout stopAddressLine;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final IconView stopTimeIcon;

  /**
   * The textView and IconView fields keep the names of their layout ids, except textView11, whose
   * id constant carries a trailing underscore.
   */
  @NonNull
  public final IconView textView11;

  @NonNull
  public final IconView textView111;

  @NonNull
  public final IconView textView1123;

  @NonNull
  public final IconView textView19;

  @NonNull
  public final IconView textView191;

  @NonNull
  public final IconView textView1912;

  @NonNull
  public final IconView textView19122;

  @NonNull
  public final IconView textView19123;

  @NonNull
  public final IconView textView191233;

  @NonNull
  public final IconView textView191234;

  @NonNull
  public final IconView textView21;

  /**
   * tripStats is the one ConstraintLayout field; the numbered tripStats fields and tripStatsScore
   * are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout tripStats;

  @NonNull
  public final LinearLayout tripStats1;

  @NonNull
  public final LinearLayout tripStats2;

  @NonNull
  public final LinearLayout tripStats3;

  @NonNull
  public final LinearLayout tripStatsScore;

  @NonNull
  public final TextView unitDistance;

  @NonNull
  public final TextView unitSpeed;

  @NonNull
  public final TextView vehicle;

  /**
   * Private so that bind is the only way to create a binding; it takes the root and every child in
   * one positional list. Many parameters share the TextView or IconView type. Swapping two
   * arguments in the call from bind would still compile but would wire a field to the wrong view,
   * so this order and that call must change together.
   */
  private HistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessDistance, @NonNull IconView circle,
      @NonNull TextView commuteDistance, @NonNull CardView cv, @NonNull TextView date,
      @NonNull TextView distance, @NonNull TextView duration, @NonNull TextView fuelAddress,
      @NonNull TextView fuelAmount, @NonNull TextView fuelPrice, @NonNull LinearLayout fuelStats,
      @NonNull TextView fuelUnitprice, @NonNull TextView fuelUsage,
      @NonNull LinearLayout fuelUsageWrapper, @NonNull LinearLayout historyFuel,
      @NonNull LinearLayout historyParking, @NonNull LinearLayout historyTrip,
      @NonNull TextView manual, @NonNull TextView parkingAddress,
      @NonNull TextView parkingDuration, @NonNull TextView parkingDurationUnit,
      @NonNull TextView parkingPrice, @NonNull LinearLayout parkingStats,
      @NonNull TextView privacy, @NonNull TextView privateDistance, @NonNull TextView score,
      @NonNull TextView speed, @NonNull TextView startAddress,
      @NonNull LinearLayout startAddressLine, @NonNull TextView startTime,
      @NonNull IconView startTimeIcon, @NonNull TextView stopAddress,
      @NonNull LinearLayout stopAddressLine, @NonNull TextView stopTime,
      @NonNull IconView stopTimeIcon, @NonNull IconView textView11, @NonNull IconView textView111,
      @NonNull IconView textView1123, @NonNull IconView textView19, @NonNull IconView textView191,
      @NonNull IconView textView1912, @NonNull IconView textView19122,
      @NonNull IconView textView19123, @NonNull IconView textView191233,
      @NonNull IconView textView191234, @NonNull IconView textView21,
      @NonNull ConstraintLayout tripStats, @NonNull LinearLayout tripStats1,
      @NonNull LinearLayout tripStats2, @NonNull LinearLayout tripStats3,
      @NonNull LinearLayout tripStatsScore, @NonNull TextView unitDistance,
      @NonNull TextView unitSpeed, @NonNull TextView vehicle) {
    // Each assignment copies a reference, so a field and the layout share the same view object,
    // and changes made through a field show in the inflated row.
    this.rootView = rootView;
    this.businessDistance = businessDistance;
    this.circle = circle;
    this.commuteDistance = commuteDistance;
    this.cv = cv;
    this.date = date;
    this.distance = distance;
    this.duration = duration;
    this.fuelAddress = fuelAddress;
    this.fuelAmount = fuelAmount;
    this.fuelPrice = fuelPrice;
    this.fuelStats = fuelStats;
    this.fuelUnitprice = fuelUnitprice;
    this.fuelUsage = fuelUsage;
    this.fuelUsageWrapper = fuelUsageWrapper;
    this.historyFuel = historyFuel;
    this.historyParking = historyParking;
    this.historyTrip = historyTrip;
    this.manual = manual;
    this.parkingAddress = parkingAddress;
    this.parkingDuration = parkingDuration;
    this.parkingDurationUnit = parkingDurationUnit;
    this.parkingPrice = parkingPrice;
    this.parkingStats = parkingStats;
    this.privacy = privacy;
    this.privateDistance = privateDistance;
    this.score = score;
    this.speed = speed;
    this.startAddress = startAddress;
    this.startAddressLine = startAddressLine;
    this.startTime = startTime;
    this.startTimeIcon = startTimeIcon;
    this.stopAddress = stopAddress;
    this.stopAddressLine = stopAddressLine;
    this.stopTime = stopTime;
    this.stopTimeIcon = stopTimeIcon;
    this.textView11 = textView11;
    this.textView111 = textView111;
    this.textView1123 = textView1123;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView1912 = textView1912;
    this.textView19122 = textView19122;
    this.textView19123 = textView19123;
    this.textView191233 = textView191233;
    this.textView191234 = textView191234;
    this.textView21 = textView21;
    this.tripStats = tripStats;
    this.tripStats1 = tripStats1;
    this.tripStats2 = tripStats2;
    this.tripStats3 = tripStats3;
    this.tripStatsScore = tripStatsScore;
    this.unitDistance = unitDistance;
    this.unitSpeed = unitSpeed;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than the View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes from the XML produce no layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type while still returning the row's own root. That root is what bind needs; attaching
    // inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so parent must be non-null whenever
      // attachToParent is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, including a root inflated elsewhere.
   * findViewById checks the view itself and then its descendants, and with duplicate ids it
   * returns the first match it meets. Each call walks the tree, so binding one row costs 54
   * searches.
   */
  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves the block with id still holding the constant that failed and skips the
    // constructor. The block cannot fall through to the error code normally, because it ends in a
    // return.
    missingId: {
      id = R.id.business_distance;
      // The typed assignment casts findViewById's generic result, so a view with this id but
      // another class throws ClassCastException instead of breaking out. The same holds for every
      // lookup below.
      TextView businessDistance = rootView.findViewById(id);
      if (businessDistance == null) {
        break missingId;
      }

      id = R.id.circle;
      // circle is an IconView from io.ulu.ulu.views; bind only checks that the id exists and that
      // the class matches, and does nothing else with it.
      IconView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.commute_distance;
      TextView commuteDistance = rootView.findViewById(id);
      if (commuteDistance == null) {
        break missingId;
      }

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

      id = R.id.fuel_address;
      TextView fuelAddress = rootView.findViewById(id);
      if (fuelAddress == null) {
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

      id = R.id.fuel_stats;
      LinearLayout fuelStats = rootView.findViewById(id);
      if (fuelStats == null) {
        break missingId;
      }

      id = R.id.fuel_unitprice;
      TextView fuelUnitprice = rootView.findViewById(id);
      if (fuelUnitprice == null) {
        break missingId;
      }

      id = R.id.fuel_usage;
      TextView fuelUsage = rootView.findViewById(id);
      if (fuelUsage == null) {
        break missingId;
      }

      id = R.id.fuel_usage_wrapper;
      LinearLayout fuelUsageWrapper = rootView.findViewById(id);
      if (fuelUsageWrapper == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. A row missing both history_fuel
      // and history_trip reports history_fuel, since it is tested first.
      id = R.id.history_fuel;
      LinearLayout historyFuel = rootView.findViewById(id);
      if (historyFuel == null) {
        break missingId;
      }

      id = R.id.history_parking;
      LinearLayout historyParking = rootView.findViewById(id);
      if (historyParking == null) {
        break missingId;
      }

      id = R.id.history_trip;
      LinearLayout historyTrip = rootView.findViewById(id);
      if (historyTrip == null) {
        break missingId;
      }

      id = R.id.manual;
      TextView manual = rootView.findViewById(id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.parking_address;
      TextView parkingAddress = rootView.findViewById(id);
      if (parkingAddress == null) {
        break missingId;
      }

      id = R.id.parking_duration;
      TextView parkingDuration = rootView.findViewById(id);
      if (parkingDuration == null) {
        break missingId;
      }

      id = R.id.parking_duration_unit;
      TextView parkingDurationUnit = rootView.findViewById(id);
      if (parkingDurationUnit == null) {
        break missingId;
      }

      id = R.id.parking_price;
      TextView parkingPrice = rootView.findViewById(id);
      if (parkingPrice == null) {
        break missingId;
      }

      id = R.id.parking_stats;
      LinearLayout parkingStats = rootView.findViewById(id);
      if (parkingStats == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.private_distance;
      TextView privateDistance = rootView.findViewById(id);
      if (privateDistance == null) {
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

      id = R.id.start_address_line;
      LinearLayout startAddressLine = rootView.findViewById(id);
      if (startAddressLine == null) {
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

      id = R.id.stop_address_line;
      LinearLayout stopAddressLine = rootView.findViewById(id);
      if (stopAddressLine == null) {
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

      // Here the field name and the id differ: textView11 is read from R.id.textView11_, so
      // renaming the layout id means updating this constant as well.
      id = R.id.textView11_;
      IconView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView111;
      IconView textView111 = rootView.findViewById(id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView1123;
      IconView textView1123 = rootView.findViewById(id);
      if (textView1123 == null) {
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

      id = R.id.textView1912;
      IconView textView1912 = rootView.findViewById(id);
      if (textView1912 == null) {
        break missingId;
      }

      id = R.id.textView19122;
      IconView textView19122 = rootView.findViewById(id);
      if (textView19122 == null) {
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

      id = R.id.textView21;
      IconView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.trip_stats;
      // If the layout changes this view's class, the line throws ClassCastException before the
      // numbered trip_stats lookups run.
      ConstraintLayout tripStats = rootView.findViewById(id);
      if (tripStats == null) {
        break missingId;
      }

      id = R.id.trip_stats_1;
      LinearLayout tripStats1 = rootView.findViewById(id);
      if (tripStats1 == null) {
        break missingId;
      }

      id = R.id.trip_stats_2;
      LinearLayout tripStats2 = rootView.findViewById(id);
      if (tripStats2 == null) {
        break missingId;
      }

      id = R.id.trip_stats_3;
      LinearLayout tripStats3 = rootView.findViewById(id);
      if (tripStats3 == null) {
        break missingId;
      }

      id = R.id.trip_stats_score;
      LinearLayout tripStatsScore = rootView.findViewById(id);
      if (tripStatsScore == null) {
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
      // vehicle is checked last, so when it alone is missing every earlier lookup has already run,
      // and the error names only vehicle.
      TextView vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. The
      // root cast runs here, after all lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every child is present.
      return new HistoryItemBinding((LinearLayout) rootView, businessDistance, circle,
          commuteDistance, cv, date, distance, duration, fuelAddress, fuelAmount, fuelPrice,
          fuelStats, fuelUnitprice, fuelUsage, fuelUsageWrapper, historyFuel, historyParking,
          historyTrip, manual, parkingAddress, parkingDuration, parkingDurationUnit, parkingPrice,
          parkingStats, privacy, privateDistance, score, speed, startAddress, startAddressLine,
          startTime, startTimeIcon, stopAddress, stopAddressLine, stopTime, stopTimeIcon, textView11,
          textView111, textView1123, textView19, textView191, textView1912, textView19122,
          textView19123, textView191233, textView191234, textView21, tripStats, tripStats1,
          tripStats2, tripStats3, tripStatsScore, unitDistance, unitSpeed, vehicle);
    }
    // For example, a layout lacking unit_speed reaches this line with id equal to R.id.unit_speed.
    // getResourceName then turns it into the package-qualified name ending in id/unit_speed for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled object; they
    // get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
