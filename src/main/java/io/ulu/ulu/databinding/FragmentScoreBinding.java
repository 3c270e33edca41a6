/*
 * Binds the fragment_score layout to typed fields: score and comparison gauges and texts, the
 * scoreDaily, scoreWeekly, scoreMonthly and scoreTotal radio buttons, the topFilter RadioGroup,
 * the toolbar, the scoresList RecyclerView and the trip detail area. inflate creates the tree from
 * R.layout.fragment_score and delegates to bind. bind resolves each required child by ID and
 * builds the object only once all of them are found; otherwise it throws, naming the missing ID.
 * The root must be a ConstraintLayout, and the instance holds nothing but these view references.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;

/**
 * Has the same inflate-or-bind shape as FragmentScoreBckBinding, but its root is a
 * ConstraintLayout and its trip_details is a ConstraintLayout rather than a TableLayout, so fields
 * with equal names in the two bindings are not interchangeable.
 */
public final class FragmentScoreBinding implements ViewBinding {
  /**
   * Set from the cast in bind and handed out unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout comparison;

  @NonNull
  public final TextView comparisonPercent;

  /**
   * comparisonScore is a CustomGauge, like gauge1 and gauge2, so the layout must use that class
   * for all three IDs.
   */
  @NonNull
  public final CustomGauge comparisonScore;

  @NonNull
  public final TextView comparisonScoreText;

  @NonNull
  public final TextView comparisonText;

  @NonNull
  public final TextView countTrips;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CustomGauge gauge1;

  @NonNull
  public final CustomGauge gauge2;

  /**
   * The four RadioButton fields are found by ID anywhere under the root; bind does not check that
   * they sit inside topFilter.
   */
  @NonNull
  public final RadioButton scoreDaily;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final RadioButton scoreMonthly;

  @NonNull
  public final LinearLayout scoreSummary;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final RadioButton scoreTotal;

  @NonNull
  public final RadioButton scoreWeekly;

  /**
   * Only located here; this class sets no adapter or layout manager on the RecyclerView, so it
   * shows no items until the caller does.
   */
  @NonNull
  public final RecyclerView scoresList;

  @NonNull
  public final TextView textView1210;

  @NonNull
  public final TextView textView1211;

  @NonNull
  public final TextView textView1221;

  @NonNull
  public final TextView textView511;

  @NonNull
  public final TextView textView5111;

  @NonNull
  public final TextView textView7;

  /**
   * Typed as the androidx.appcompat Toolbar, so the layout element must be that class or a
   * subclass; a platform android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup topFilter;

  @NonNull
  public final ConstraintLayout tripDetails;

  /**
   * Parameter order must mirror the argument list in bind. Adjacent TextView or RadioButton
   * parameters share a type, so a swapped argument would compile and silently bind the wrong view.
   */
  private FragmentScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout comparison, @NonNull TextView comparisonPercent,
      @NonNull CustomGauge comparisonScore, @NonNull TextView comparisonScoreText,
      @NonNull TextView comparisonText, @NonNull TextView countTrips, @NonNull TextView details,
      @NonNull TextView distance, @NonNull TextView driverScore, @NonNull TextView duration,
      @NonNull CustomGauge gauge1, @NonNull CustomGauge gauge2, @NonNull RadioButton scoreDaily,
      @NonNull ImageView scoreIcon, @NonNull RadioButton scoreMonthly,
      @NonNull LinearLayout scoreSummary, @NonNull TextView scoreText,
      @NonNull RadioButton scoreTotal, @NonNull RadioButton scoreWeekly,
      @NonNull RecyclerView scoresList, @NonNull TextView textView1210,
      @NonNull TextView textView1211, @NonNull TextView textView1221, @NonNull TextView textView511,
      @NonNull TextView textView5111, @NonNull TextView textView7, @NonNull Toolbar toolbar,
      @NonNull RadioGroup topFilter, @NonNull ConstraintLayout tripDetails) {
    this.rootView = rootView;
    this.comparison = comparison;
    this.comparisonPercent = comparisonPercent;
    this.comparisonScore = comparisonScore;
    this.comparisonScoreText = comparisonScoreText;
    this.comparisonText = comparisonText;
    this.countTrips = countTrips;
    this.details = details;
    this.distance = distance;
    this.driverScore = driverScore;
    this.duration = duration;
    this.gauge1 = gauge1;
    this.gauge2 = gauge2;
    this.scoreDaily = scoreDaily;
    this.scoreIcon = scoreIcon;
    this.scoreMonthly = scoreMonthly;
    this.scoreSummary = scoreSummary;
    this.scoreText = scoreText;
    this.scoreTotal = scoreTotal;
    this.scoreWeekly = scoreWeekly;
    this.scoresList = scoresList;
    this.textView1210 = textView1210;
    this.textView1211 = textView1211;
    this.textView1221 = textView1221;
    this.textView511 = textView511;
    this.textView5111 = textView5111;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.topFilter = topFilter;
    this.tripDetails = tripDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, under which every other field was found.
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams, and attaching the view is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself; the parent is used
    // only to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so the looked-up views are the ones now in the parent.
    return bind(root);
  }

  /**
   * Looks up the 29 children in field order, recording each ID in id before trying it; the first
   * null lookup breaks out of missingId with that ID kept. For example, with score_icon absent,
   * the thirteen lookups before it succeed, the exception reports score_icon, and toolbar and the
   * rest are never searched.
   */
  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.comparison;
      // findViewById also matches rootView itself. Its generic result is cast on assignment, so a
      // view with this ID but of another class throws ClassCastException rather than breaking out.
      LinearLayout comparison = rootView.findViewById(id);
      if (comparison == null) {
        break missingId;
      }

      id = R.id.comparison_percent;
      TextView comparisonPercent = rootView.findViewById(id);
      if (comparisonPercent == null) {
        break missingId;
      }

      id = R.id.comparison_score;
      CustomGauge comparisonScore = rootView.findViewById(id);
      if (comparisonScore == null) {
        break missingId;
      }

      id = R.id.comparison_score_text;
      TextView comparisonScoreText = rootView.findViewById(id);
      if (comparisonScoreText == null) {
        break missingId;
      }

      id = R.id.comparison_text;
      TextView comparisonText = rootView.findViewById(id);
      if (comparisonText == null) {
        break missingId;
      }

      id = R.id.count_trips;
      TextView countTrips = rootView.findViewById(id);
      if (countTrips == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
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

      id = R.id.score_daily;
      RadioButton scoreDaily = rootView.findViewById(id);
      if (scoreDaily == null) {
        break missingId;
      }

      id = R.id.score_icon;
      ImageView scoreIcon = rootView.findViewById(id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.score_monthly;
      RadioButton scoreMonthly = rootView.findViewById(id);
      if (scoreMonthly == null) {
        break missingId;
      }

      id = R.id.score_summary;
      LinearLayout scoreSummary = rootView.findViewById(id);
      if (scoreSummary == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.score_total;
      RadioButton scoreTotal = rootView.findViewById(id);
      if (scoreTotal == null) {
        break missingId;
      }

      id = R.id.score_weekly;
      RadioButton scoreWeekly = rootView.findViewById(id);
      if (scoreWeekly == null) {
        break missingId;
      }

      id = R.id.scores_list;
      RecyclerView scoresList = rootView.findViewById(id);
      if (scoresList == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_filter;
      RadioGroup topFilter = rootView.findViewById(id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.trip_details;
      ConstraintLayout tripDetails = rootView.findViewById(id);
      if (tripDetails == null) {
        break missingId;
      }

      // Every lookup succeeded; casting rootView to ConstraintLayout fails with ClassCastException
      // if bind is handed a root of another type, such as a view inflated from a different layout.
      return new FragmentScoreBinding((ConstraintLayout) rootView, comparison, comparisonPercent,
          comparisonScore, comparisonScoreText, comparisonText, countTrips, details, distance,
          driverScore, duration, gauge1, gauge2, scoreDaily, scoreIcon, scoreMonthly, scoreSummary,
          scoreText, scoreTotal, scoreWeekly, scoresList, textView1210, textView1211, textView1221,
          textView511, textView5111, textView7, toolbar, topFilter, tripDetails);
    }
    // Only reached after a break; getResourceName converts the integer ID into its full resource
    // name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception keeps inflate and bind free of throws clauses, and a layout missing
    // a required view fails here on binding, never later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
