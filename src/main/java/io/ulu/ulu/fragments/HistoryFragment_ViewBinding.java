/*
 * Connects the four type radio buttons of HistoryFragment to it. For each button, it finds the
 * required view in the inflated layout, casts it and stores it in the fragment's field, and sends
 * its clicks to onViewClicked through a debouncing listener. unbind undoes this once: it nulls the
 * fragment fields and removes each click listener. Because target is cleared on the first call, a
 * second call throws IllegalStateException.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.ulu.ulu.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Each button view is kept so that unbind can remove its click listener.
   */
  private View view7f0a0162;

  private View view7f0a0164;

  private View view7f0a0163;

  private View view7f0a0165;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.filter_all, "field 'filterAll' and method 'onViewClicked'");
    target.filterAll = Utils.castView(view, R.id.filter_all, "field 'filterAll'", RadioButton.class);
    view7f0a0162 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_parking, "field 'filterParking' and method 'onViewClicked'");
    target.filterParking = Utils.castView(view, R.id.filter_parking, "field 'filterParking'", RadioButton.class);
    view7f0a0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_fuel, "field 'filterFuel' and method 'onViewClicked'");
    target.filterFuel = Utils.castView(view, R.id.filter_fuel, "field 'filterFuel'", RadioButton.class);
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_trips, "field 'filterTrips' and method 'onViewClicked'");
    target.filterTrips = Utils.castView(view, R.id.filter_trips, "field 'filterTrips'", RadioButton.class);
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // target doubles as the still-bound flag, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterAll = null;
    target.filterParking = null;
    target.filterFuel = null;
    target.filterTrips = null;

    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
  }
}
