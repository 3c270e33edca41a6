/*
 * Declares the data-binding class for the fragment_competition layout, with twenty-five final view
 * fields covering a toolbar, a radio group and two radio buttons, gauges, score and place texts,
 * and a no-results message. The class is abstract, so its static inflate and bind methods never
 * construct it themselves. Instead they hand the layout id to ViewDataBinding, which picks the
 * binding registered for that layout. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads that take it as
 * an Object.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;

/**
 * Extends ViewDataBinding, so the view references arrive through the protected constructor from a
 * subclass rather than from lookups in this class.
 */
public abstract class FragmentCompetitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageGroupPercent;

  @NonNull
  public final TextView averageGroupScoreText;

  @NonNull
  public final TextView averageGroupText;

  @NonNull
  public final CustomGauge averageScore;

  @NonNull
  public final TextView comparisonPercent;

  @NonNull
  public final CustomGauge comparisonScore;

  @NonNull
  public final TextView comparisonScoreText;

  @NonNull
  public final RadioButton competitionLastPeriod;

  @NonNull
  public final RadioButton competitionTotal;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final TextView driverScore2;

  @NonNull
  public final TextView driverScore3;

  @NonNull
  public final CustomGauge gauge1;

  @NonNull
  public final CustomGauge gauge2;

  @NonNull
  public final CustomGauge gauge3;

  @NonNull
  public final TextView noResultsMessage;

  @NonNull
  public final LinearLayout scoreSummary;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup topFilter;

  @NonNull
  public final ConstraintLayout tripDetails;

  @NonNull
  public final Group userGroup;

  @NonNull
  public final TextView yourPlace;

  @NonNull
  public final TextView yourPlaceText;

  @NonNull
  public final TextView yourScoreText;

  /**
   * _localFieldCount sizes the base class's table of observed local fields; the twenty-five views
   * follow in the same order as the field declarations and are stored as given.
   */
  protected FragmentCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageGroupPercent, TextView averageGroupScoreText, TextView averageGroupText,
      CustomGauge averageScore, TextView comparisonPercent, CustomGauge comparisonScore,
      TextView comparisonScoreText, RadioButton competitionLastPeriod, RadioButton competitionTotal,
      TextView details, TextView driverScore, TextView driverScore2, TextView driverScore3,
      CustomGauge gauge1, CustomGauge gauge2, CustomGauge gauge3, TextView noResultsMessage,
      LinearLayout scoreSummary, Toolbar toolbar, RadioGroup topFilter,
      ConstraintLayout tripDetails, Group userGroup, TextView yourPlace, TextView yourPlaceText,
      TextView yourScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageGroupPercent = averageGroupPercent;
    this.averageGroupScoreText = averageGroupScoreText;
    this.averageGroupText = averageGroupText;
    this.averageScore = averageScore;
    this.comparisonPercent = comparisonPercent;
    this.comparisonScore = comparisonScore;
    this.comparisonScoreText = comparisonScoreText;
    this.competitionLastPeriod = competitionLastPeriod;
    this.competitionTotal = competitionTotal;
    this.details = details;
    this.driverScore = driverScore;
    this.driverScore2 = driverScore2;
    this.driverScore3 = driverScore3;
    this.gauge1 = gauge1;
    this.gauge2 = gauge2;
    this.gauge3 = gauge3;
    this.noResultsMessage = noResultsMessage;
    this.scoreSummary = scoreSummary;
    this.toolbar = toolbar;
    this.topFilter = topFilter;
    this.tripDetails = tripDetails;
    this.userGroup = userGroup;
    this.yourPlace = yourPlace;
    this.yourPlaceText = yourPlaceText;
    this.yourScoreText = yourScoreText;
  }

  /**
   * Returns a binding for a freshly inflated fragment_competition layout; attachToRoot is passed
   * through, so when true the view is added to root during inflation.
   */
  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_competition, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and lets the data-binding mapper choose the concrete
    // class for it, so the returned object is a subclass whose fields are already filled.
    return ViewDataBinding.<FragmentCompetitionBinding>inflateInternal(inflater, R.layout.fragment_competition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_competition, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no container layout params.
    return ViewDataBinding.<FragmentCompetitionBinding>inflateInternal(inflater, R.layout.fragment_competition, null, false, component);
  }

  @NonNull
  public static FragmentCompetitionBinding bind(@NonNull View view) {
    // Binds an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCompetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind decides which binding class is produced for the view;
    // the result is cast to this type.
    return (FragmentCompetitionBinding)bind(component, view, R.layout.fragment_competition);
  }
}
