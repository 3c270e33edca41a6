/*
 * Gives typed, ready-made references to the views of the fragment_score_bck layout, so callers
 * reach each widget through a final field instead of repeated lookups. Either inflate method
 * builds the view tree and hands its root to bind. bind finds every required child by ID in a
 * fixed order, and only when all of them are present does it pass them to the private constructor
 * to store. A missing child stops binding with an exception naming its ID, so a half-filled
 * binding is never returned. The object keeps no state beyond these view references, and the
 * layout's root must be a LinearLayout.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;
import io.ulu.ulu.views.IconView;

/**
 * Instances come only from inflate or bind, because the constructor is private; each instance
 * refers to the one view tree it was bound to.
 */
public final class FragmentScoreBckBinding implements ViewBinding {
  /**
   * Top view of the bound layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The acceleration, braking, idle and speeding groups each pair a description TextView and a
   * level TextView with a LinearLayout found under the matching *_row ID.
   */
  @NonNull
  public final TextView accelerationDescription;

  @NonNull
  public final TextView accelerationLevel;

  @NonNull
  public final LinearLayout accelerationRow;

  @NonNull
  public final TextView brakingDescription;

  @NonNull
  public final TextView brakingLevel;

  @NonNull
  public final LinearLayout brakingRow;

  @NonNull
  public final TextView countTrips;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final TextView duration;

  /**
   * Both gauges are the app's CustomGauge view, so the layout must declare these IDs with that
   * class or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomGauge gauge1;

  @NonNull
  public final CustomGauge gauge2;

  @NonNull
  public final LinearLayout gauges;

  @NonNull
  public final TextView idleDescription;

  @NonNull
  public final TextView idleLevel;

  @NonNull
  public final LinearLayout idleRow;

  @NonNull
  public final TextView scoreDescription;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView speedingDescription;

  @NonNull
  public final TextView speedingLevel;

  @NonNull
  public final LinearLayout speedingRow;

  @NonNull
  public final TextView textView1210;

  @NonNull
  public final TextView textView1211;

  @NonNull
  public final TextView textView1221;

  @NonNull
  public final TextView textView241;

  @NonNull
  public final TextView textView2411;

  @NonNull
  public final TextView textView2412;

  @NonNull
  public final TextView textView2413;

  /**
   * These three fields are IconView instances despite their names; bind assigns them from IconView
   * lookups, and the textView42 field comes from the resource ID textView42_.
   */
  @NonNull
  public final IconView textView411;

  @NonNull
  public final IconView textView4111;

  @NonNull
  public final IconView textView42;

  @NonNull
  public final TextView textView511;

  @NonNull
  public final TextView textView5111;

  @NonNull
  public final TextView textView7;

  /**
   * Declared as a TableLayout, so the trip_details element in this layout must be a TableLayout or
   * a subclass of it.
   */
  @NonNull
  public final TableLayout tripDetails;

  /**
   * Stores each view unchanged. The parameter order must match the argument list at the end of
   * bind exactly; many neighbouring parameters share the TextView type, so a swapped pair would
   * still compile but wire the wrong widgets to the fields.
   */
  private FragmentScoreBckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accelerationDescription, @NonNull TextView accelerationLevel,
      @NonNull LinearLayout accelerationRow, @NonNull TextView brakingDescription,
      @NonNull TextView brakingLevel, @NonNull LinearLayout brakingRow,
      @NonNull TextView countTrips, @NonNull TextView distance, @NonNull TextView driverScore,
      @NonNull TextView duration, @NonNull CustomGauge gauge1, @NonNull CustomGauge gauge2,
      @NonNull LinearLayout gauges, @NonNull TextView idleDescription,
      @NonNull TextView idleLevel, @NonNull LinearLayout idleRow,
      @NonNull TextView scoreDescription, @NonNull TextView scoreTitle,
      @NonNull ScrollView scrollView, @NonNull TextView speedingDescription,
      @NonNull TextView speedingLevel, @NonNull LinearLayout speedingRow,
      @NonNull TextView textView1210, @NonNull TextView textView1211,
      @NonNull TextView textView1221, @NonNull TextView textView241,
      @NonNull TextView textView2411, @NonNull TextView textView2412,
      @NonNull TextView textView2413, @NonNull IconView textView411,
      @NonNull IconView textView4111, @NonNull IconView textView42,
      @NonNull TextView textView511, @NonNull TextView textView5111, @NonNull TextView textView7,
      @NonNull TableLayout tripDetails) {
    this.rootView = rootView;
    this.accelerationDescription = accelerationDescription;
    this.accelerationLevel = accelerationLevel;
    this.accelerationRow = accelerationRow;
    this.brakingDescription = brakingDescription;
    this.brakingLevel = brakingLevel;
    this.brakingRow = brakingRow;
    this.countTrips = countTrips;
    this.distance = distance;
    this.driverScore = driverScore;
    this.duration = duration;
    this.gauge1 = gauge1;
    this.gauge2 = gauge2;
    this.gauges = gauges;
    this.idleDescription = idleDescription;
    this.idleLevel = idleLevel;
    this.idleRow = idleRow;
    this.scoreDescription = scoreDescription;
    this.scoreTitle = scoreTitle;
    this.scrollView = scrollView;
    this.speedingDescription = speedingDescription;
    this.speedingLevel = speedingLevel;
    this.speedingRow = speedingRow;
    this.textView1210 = textView1210;
    this.textView1211 = textView1211;
    this.textView1221 = textView1221;
    this.textView241 = textView241;
    this.textView2411 = textView2411;
    this.textView2412 = textView2412;
    this.textView2413 = textView2413;
    this.textView411 = textView411;
    this.textView4111 = textView4111;
    this.textView42 = textView42;
    this.textView511 = textView511;
    this.textView5111 = textView5111;
    this.textView7 = textView7;
    this.tripDetails = tripDetails;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the tree that every other field was
   * found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes get no LayoutParams from a
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentScoreBckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root.
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_score_bck, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly and
    // a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already in the parent when the lookups happen.
    return bind(root);
  }

  /**
   * Walks the children in a fixed sequence, storing the ID being tried in id before each lookup.
   * When a lookup returns null, the break out of the labelled block leaves id naming exactly the
   * view that failed. For example, if braking_level is absent, the four earlier lookups succeed,
   * id holds R.id.braking_level, every later lookup is skipped, and the exception below names that
   * ID.
   */
  @NonNull
  public static FragmentScoreBckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.acceleration_description;
      // findViewById checks rootView itself and its descendants. Its generic result is cast on
      // assignment, so a view with this ID but of another class throws ClassCastException instead
      // of returning null.
      TextView accelerationDescription = rootView.findViewById(id);
      if (accelerationDescription == null) {
        break missingId;
      }

      id = R.id.acceleration_level;
      TextView accelerationLevel = rootView.findViewById(id);
      if (accelerationLevel == null) {
        break missingId;
      }

      id = R.id.acceleration_row;
      LinearLayout accelerationRow = rootView.findViewById(id);
      if (accelerationRow == null) {
        break missingId;
      }

      id = R.id.braking_description;
      TextView brakingDescription = rootView.findViewById(id);
      if (brakingDescription == null) {
        break missingId;
      }

      id = R.id.braking_level;
      TextView brakingLevel = rootView.findViewById(id);
      if (brakingLevel == null) {
        break missingId;
      }

      id = R.id.braking_row;
      LinearLayout brakingRow = rootView.findViewById(id);
      if (brakingRow == null) {
        break missingId;
      }

      id = R.id.count_trips;
      TextView countTrips = rootView.findViewById(id);
      if (countTrips == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.driver_score;
      TextView driverScore = rootView.findViewById(id);
      if (driverScore == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gauge1;
      CustomGauge gauge1 = rootView.findViewById(id);
      if (gauge1 == null) {
        break missingId;
      }

      id = R.id.gauge2;
      CustomGauge gauge2 = rootView.findViewById(id);
      if (gauge2 == null) {
        break missingId;
      }

      id = R.id.gauges;
      LinearLayout gauges = rootView.findViewById(id);
      if (gauges == null) {
        break missingId;
      }

      id = R.id.idle_description;
      TextView idleDescription = rootView.findViewById(id);
      if (idleDescription == null) {
        break missingId;
      }

      id = R.id.idle_level;
      TextView idleLevel = rootView.findViewById(id);
      if (idleLevel == null) {
        break missingId;
      }

      id = R.id.idle_row;
      LinearLayout idleRow = rootView.findViewById(id);
      if (idleRow == null) {
        break missingId;
      }

      id = R.id.score_description;
      TextView scoreDescription = rootView.findViewById(id);
      if (scoreDescription == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = rootView.findViewById(id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.speeding_description;
      TextView speedingDescription = rootView.findViewById(id);
      if (speedingDescription == null) {
        break missingId;
      }

      id = R.id.speeding_level;
      TextView speedingLevel = rootView.findViewById(id);
      if (speedingLevel == null) {
        break missingId;
      }

      id = R.id.speeding_row;
      LinearLayout speedingRow = rootView.findViewById(id);
      if (speedingRow == null) {
        break missingId;
      }

      id = R.id.textView1210;
      TextView textView1210 = rootView.findViewById(id);
      if (textView1210 == null) {
        break missingId;
      }

      id = R.id.textView1211;
      TextView textView1211 = rootView.findViewById(id);
      if (textView1211 == null) {
        break missingId;
      }

      id = R.id.textView1221;
      TextView textView1221 = rootView.findViewById(id);
      if (textView1221 == null) {
        break missingId;
      }

      id = R.id.textView241;
      TextView textView241 = rootView.findViewById(id);
      if (textView241 == null) {
        break missingId;
      }

      id = R.id.textView2411;
      TextView textView2411 = rootView.findViewById(id);
      if (textView2411 == null) {
        break missingId;
      }

      id = R.id.textView2412;
      TextView textView2412 = rootView.findViewById(id);
      if (textView2412 == null) {
        break missingId;
      }

      id = R.id.textView2413;
      TextView textView2413 = rootView.findViewById(id);
      if (textView2413 == null) {
        break missingId;
      }

      id = R.id.textView411;
      IconView textView411 = rootView.findViewById(id);
      if (textView411 == null) {
        break missingId;
      }

      id = R.id.textView4111;
      IconView textView4111 = rootView.findViewById(id);
      if (textView4111 == null) {
        break missingId;
      }

      // The resource name carries a trailing underscore while the field and local drop it, so
      // renaming either side means updating this line.
      id = R.id.textView42_;
      IconView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView511;
      TextView textView511 = rootView.findViewById(id);
      if (textView511 == null) {
        break missingId;
      }

      id = R.id.textView5111;
      TextView textView5111 = rootView.findViewById(id);
      if (textView5111 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.trip_details;
      TableLayout tripDetails = rootView.findViewById(id);
      if (tripDetails == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned a view. The cast of rootView to LinearLayout
      // throws ClassCastException if the layout's root is another type.
      return new FragmentScoreBckBinding((LinearLayout) rootView, accelerationDescription,
          accelerationLevel, accelerationRow, brakingDescription, brakingLevel, brakingRow,
          countTrips, distance, driverScore, duration, gauge1, gauge2, gauges, idleDescription,
          idleLevel, idleRow, scoreDescription, scoreTitle, scrollView, speedingDescription,
          speedingLevel, speedingRow, textView1210, textView1211, textView1221, textView241,
          textView2411, textView2412, textView2413, textView411, textView4111, textView42,
          textView511, textView5111, textView7, tripDetails);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // it into the package:type/entry form ending in id/braking_level for the example above, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause, and
    // a layout lacking a view fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
