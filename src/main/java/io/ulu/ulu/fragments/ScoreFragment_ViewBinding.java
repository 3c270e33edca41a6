/*
 * Connects the score screen's views and its four period radio buttons to a ScoreFragment, and
 * later undoes that. The constructor stores each view in the fragment's fields. For the four
 * buttons it also keeps the view and installs a click listener that forwards to onViewClicked.
 * unbind nulls the fragment's fields and then removes those four listeners.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;

public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  /**
   * The four buttons are kept here as well as in the fragment. unbind clears the fragment's fields
   * first and still needs these to remove the listeners.
   */
  private View totalView;
  private View dailyView;
  private View weeklyView;
  private View monthlyView;

  @UiThread
  public ScoreFragment_ViewBinding(final ScoreFragment target, View source) {
    this.target = target;

    View view;
    target.scoresList = Utils.findRequiredViewAsType(source, R.id.scores_list, "field 'scoresList'", RecyclerView.class);
    // Looking up the untyped view and then casting it keeps one reference for both the field and
    // the listener. The description names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.score_total, "field 'scoreTotal' and method 'onViewClicked'");
    target.scoreTotal = Utils.castView(view, R.id.score_total, "field 'scoreTotal'", RadioButton.class);
    totalView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_daily, "field 'scoreDaily' and method 'onViewClicked'");
    target.scoreDaily = Utils.castView(view, R.id.score_daily, "field 'scoreDaily'", RadioButton.class);
    dailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_weekly, "field 'scoreWeekly' and method 'onViewClicked'");
    target.scoreWeekly = Utils.castView(view, R.id.score_weekly, "field 'scoreWeekly'", RadioButton.class);
    weeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_monthly, "field 'scoreMonthly' and method 'onViewClicked'");
    target.scoreMonthly = Utils.castView(view, R.id.score_monthly, "field 'scoreMonthly'", RadioButton.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; they are only looked up and typed.
    target.scoreIcon = Utils.findRequiredViewAsType(source, R.id.score_icon, "field 'scoreIcon'", ImageView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.comparisonText = Utils.findRequiredViewAsType(source, R.id.comparison_text, "field 'comparisonText'", TextView.class);
    target.comparisonScore = Utils.findRequiredViewAsType(source, R.id.comparison_score, "field 'comparisonScore'", CustomGauge.class);
    target.comparisonScoreText = Utils.findRequiredViewAsType(source, R.id.comparison_score_text, "field 'comparisonScoreText'", TextView.class);
    target.comparisonPercent = Utils.findRequiredViewAsType(source, R.id.comparison_percent, "field 'comparisonPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoresList = null;
    target.scoreTotal = null;
    target.scoreDaily = null;
    target.scoreWeekly = null;
    target.scoreMonthly = null;
    target.scoreIcon = null;
    target.scoreText = null;
    target.toolbar = null;
    target.comparisonText = null;
    target.comparisonScore = null;
    target.comparisonScoreText = null;
    target.comparisonPercent = null;

    // Removing the listeners stops a later click from calling onViewClicked after the fragment's
    // views are cleared.
    totalView.setOnClickListener(null);
    totalView = null;
    dailyView.setOnClickListener(null);
    dailyView = null;
    weeklyView.setOnClickListener(null);
    weeklyView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
  }
}
