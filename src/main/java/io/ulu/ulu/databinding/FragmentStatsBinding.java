/*
 * Gives one typed reference to each of the 34 required child views of the fragment_stats layout,
 * plus its root ScrollView. inflate builds the layout and calls bind. bind runs a fixed sequence
 * of lookups, throws as soon as one returns null, and otherwise passes all 34 views to the private
 * constructor. The chart fields are hellocharts views. Several fields hold the project's IconView
 * type instead of TextView. Nothing in the object changes after construction.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final TextView distance;

  /**
   * Both column charts, this one and scoreChart, are hellocharts ColumnChartView instances. The
   * layout elements with these ids must be that type, or the assignment in bind throws.
   */
  @NonNull
  public final ColumnChartView distanceChart;

  @NonNull
  public final LinearLayout distanceView;

  @NonNull
  public final TextView duration;

  /**
   * The three radio buttons are separate fields. Any grouping or exclusive checking must come from
   * the layout or the calling code; this class does not provide it.
   */
  @NonNull
  public final RadioButton limitMonthly;

  @NonNull
  public final RadioButton limitWeekly;

  @NonNull
  public final RadioButton limitYearly;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView maxSpeed;

  /**
   * next and prev are typed IconView, so the layout elements with those ids must be IconView
   * instances or subclasses.
   */
  @NonNull
  public final IconView next;

  @NonNull
  public final IconView prev;

  @NonNull
  public final PieChartView privacyChart;

  @NonNull
  public final ColumnChartView scoreChart;

  @NonNull
  public final LinearLayout scoreView;

  @NonNull
  public final TextView textView214;

  @NonNull
  public final TextView textView225;

  @NonNull
  public final TextView textView2251;

  @NonNull
  public final TextView textView2252;

  @NonNull
  public final TextView textView2253;

  @NonNull
  public final TextView textView236;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  /**
   * Bound from the id textView25_, not from textView251.
   */
  @NonNull
  public final TextView textView251;

  /**
   * Bound from the id textView251. Field names and ids are shifted one step here, so edit by id,
   * not by field name.
   */
  @NonNull
  public final TextView textView2511;

  /**
   * Named like a text view but typed IconView. The same holds for textView325, textView336 and
   * textView34, so their layout elements must be IconView instances.
   */
  @NonNull
  public final IconView textView314;

  @NonNull
  public final IconView textView325;

  @NonNull
  public final TextView textView3251;

  @NonNull
  public final TextView textView3252;

  @NonNull
  public final TextView textView3253;

  @NonNull
  public final IconView textView336;

  @NonNull
  public final IconView textView34;

  /**
   * Takes 35 arguments in a fixed order, and most of them share the TextView type. Swapping two of
   * them still compiles and silently binds fields to the wrong views, so the order must match the
   * call in bind.
   */
  private FragmentStatsBinding(@NonNull ScrollView rootView, @NonNull TextView avgSpeed,
      @NonNull TextView datePicker, @NonNull TextView distance,
      @NonNull ColumnChartView distanceChart, @NonNull LinearLayout distanceView,
      @NonNull TextView duration, @NonNull RadioButton limitMonthly,
      @NonNull RadioButton limitWeekly, @NonNull RadioButton limitYearly, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull TextView maxSpeed, @NonNull IconView next,
      @NonNull IconView prev, @NonNull PieChartView privacyChart,
      @NonNull ColumnChartView scoreChart, @NonNull LinearLayout scoreView,
      @NonNull TextView textView214, @NonNull TextView textView225, @NonNull TextView textView2251,
      @NonNull TextView textView2252, @NonNull TextView textView2253, @NonNull TextView textView236,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView251,
      @NonNull TextView textView2511, @NonNull IconView textView314, @NonNull IconView textView325,
      @NonNull TextView textView3251, @NonNull TextView textView3252, @NonNull TextView textView3253,
      @NonNull IconView textView336, @NonNull IconView textView34) {
    this.rootView = rootView;
    this.avgSpeed = avgSpeed;
    this.datePicker = datePicker;
    this.distance = distance;
    this.distanceChart = distanceChart;
    this.distanceView = distanceView;
    this.duration = duration;
    this.limitMonthly = limitMonthly;
    this.limitWeekly = limitWeekly;
    this.limitYearly = limitYearly;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.maxSpeed = maxSpeed;
    this.next = next;
    this.prev = prev;
    this.privacyChart = privacyChart;
    this.scoreChart = scoreChart;
    this.scoreView = scoreView;
    this.textView214 = textView214;
    this.textView225 = textView225;
    this.textView2251 = textView2251;
    this.textView2252 = textView2252;
    this.textView2253 = textView2253;
    this.textView236 = textView236;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView251 = textView251;
    this.textView2511 = textView2511;
    this.textView314 = textView314;
    this.textView325 = textView325;
    this.textView3251 = textView3251;
    this.textView3252 = textView3252;
    this.textView3253 = textView3253;
    this.textView336 = textView336;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false, and the view is attached separately. A supplied parent
   * still provides layout parameters. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView that contains every id looked up below. A missing child throws
   * NullPointerException. A wrong root type throws ClassCastException, but only once every lookup
   * has passed.
   */
  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set, so a break leaves it naming the failing view. Example: if
    // textView3252 is absent, the first 30 lookups succeed and the 31st breaks with id set to that
    // constant. The message names it, and the last three lookups are never made.
    missingId: {
      id = R.id.avg_speed;
      TextView avgSpeed = rootView.findViewById(R.id.avg_speed);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.datePicker;
      TextView datePicker = rootView.findViewById(R.id.datePicker);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(R.id.distance);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_chart;
      ColumnChartView distanceChart = rootView.findViewById(R.id.distance_chart);
      if (distanceChart == null) {
        break missingId;
      }

      id = R.id.distance_view;
      LinearLayout distanceView = rootView.findViewById(R.id.distance_view);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.limit_monthly;
      RadioButton limitMonthly = rootView.findViewById(R.id.limit_monthly);
      if (limitMonthly == null) {
        break missingId;
      }

      id = R.id.limit_weekly;
      RadioButton limitWeekly = rootView.findViewById(R.id.limit_weekly);
      if (limitWeekly == null) {
        break missingId;
      }

      id = R.id.limit_yearly;
      RadioButton limitYearly = rootView.findViewById(R.id.limit_yearly);
      if (limitYearly == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(R.id.ll3);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(R.id.ll4);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.max_speed;
      TextView maxSpeed = rootView.findViewById(R.id.max_speed);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.next;
      IconView next = rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      IconView prev = rootView.findViewById(R.id.prev);
      if (prev == null) {
        break missingId;
      }

      id = R.id.privacy_chart;
      PieChartView privacyChart = rootView.findViewById(R.id.privacy_chart);
      if (privacyChart == null) {
        break missingId;
      }

      id = R.id.score_chart;
      ColumnChartView scoreChart = rootView.findViewById(R.id.score_chart);
      if (scoreChart == null) {
        break missingId;
      }

      id = R.id.score_view;
      LinearLayout scoreView = rootView.findViewById(R.id.score_view);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.textView214;
      TextView textView214 = rootView.findViewById(R.id.textView214);
      if (textView214 == null) {
        break missingId;
      }

      id = R.id.textView225;
      TextView textView225 = rootView.findViewById(R.id.textView225);
      if (textView225 == null) {
        break missingId;
      }

      id = R.id.textView2251;
      TextView textView2251 = rootView.findViewById(R.id.textView2251);
      if (textView2251 == null) {
        break missingId;
      }

      id = R.id.textView2252;
      TextView textView2252 = rootView.findViewById(R.id.textView2252);
      if (textView2252 == null) {
        break missingId;
      }

      id = R.id.textView2253;
      TextView textView2253 = rootView.findViewById(R.id.textView2253);
      if (textView2253 == null) {
        break missingId;
      }

      id = R.id.textView236;
      TextView textView236 = rootView.findViewById(R.id.textView236);
      if (textView236 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(R.id.textView24);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(R.id.textView25);
      if (textView25 == null) {
        break missingId;
      }

      // The id textView25_ goes into the variable textView251. The next lookup, for id
      // textView251, fills textView2511.
      id = R.id.textView25_;
      TextView textView251 = rootView.findViewById(R.id.textView25_);
      if (textView251 == null) {
        break missingId;
      }

      id = R.id.textView251;
      TextView textView2511 = rootView.findViewById(R.id.textView251);
      if (textView2511 == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so an element of another type with
      // this id throws ClassCastException here, not a null break.
      id = R.id.textView314;
      IconView textView314 = rootView.findViewById(R.id.textView314);
      if (textView314 == null) {
        break missingId;
      }

      id = R.id.textView325;
      IconView textView325 = rootView.findViewById(R.id.textView325);
      if (textView325 == null) {
        break missingId;
      }

      id = R.id.textView3251;
      TextView textView3251 = rootView.findViewById(R.id.textView3251);
      if (textView3251 == null) {
        break missingId;
      }

      id = R.id.textView3252;
      TextView textView3252 = rootView.findViewById(R.id.textView3252);
      if (textView3252 == null) {
        break missingId;
      }

      id = R.id.textView3253;
      TextView textView3253 = rootView.findViewById(R.id.textView3253);
      if (textView3253 == null) {
        break missingId;
      }

      id = R.id.textView336;
      IconView textView336 = rootView.findViewById(R.id.textView336);
      if (textView336 == null) {
        break missingId;
      }

      id = R.id.textView34;
      IconView textView34 = rootView.findViewById(R.id.textView34);
      if (textView34 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The ScrollView cast happens
      // only after all lookups have passed.
      return new FragmentStatsBinding((ScrollView) rootView, avgSpeed, datePicker, distance,
          distanceChart, distanceView, duration, limitMonthly, limitWeekly, limitYearly, ll3, ll4,
          maxSpeed, next, prev, privacyChart, scoreChart, scoreView, textView214, textView225,
          textView2251, textView2252, textView2253, textView236, textView24, textView25, textView251,
          textView2511, textView314, textView325, textView3251, textView3252, textView3253,
          textView336, textView34);
    }
    // Only a break reaches this. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
