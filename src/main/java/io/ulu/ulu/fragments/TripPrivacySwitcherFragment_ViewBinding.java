/*
 * Connects seven views of TripPrivacySwitcherFragment to its fields and routes each view's click
 * to the single onViewClicked handler, which receives the clicked view to tell them apart. The
 * ViewRef fields keep each view so unbind can still detach the listeners after the target's fields
 * are nulled. The constructor needs the inflated view tree, and unbind may run only once.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.ulu.ulu.R;

public class TripPrivacySwitcherFragment_ViewBinding implements Unbinder {
  private TripPrivacySwitcherFragment target;

  /**
   * Held apart from the target's fields because unbind clears those first and then still needs the
   * views to remove their listeners.
   */
  private View privateTextViewRef;
  private View privateCircleViewRef;
  private View commuteTextViewRef;
  private View commuteCircleViewRef;
  private View businessTextViewRef;
  private View businessCircleViewRef;
  private View clickTrapViewRef;

  @UiThread
  public TripPrivacySwitcherFragment_ViewBinding(final TripPrivacySwitcherFragment target,
      View source) {
    this.target = target;

    View view;
    // The message names the field and method so the exception raised for a missing id points at
    // the binding that failed.
    view = Utils.findRequiredView(source, R.id.private_text, "field 'privateText' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.privateText = Utils.castView(view, R.id.private_text, "field 'privateText'", TextView.class);
    privateTextViewRef = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_circle, "field 'privateCircle' and method 'onViewClicked'");
    target.privateCircle = Utils.castView(view, R.id.private_circle, "field 'privateCircle'", ImageView.class);
    privateCircleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_text, "field 'commuteText' and method 'onViewClicked'");
    target.commuteText = Utils.castView(view, R.id.commute_text, "field 'commuteText'", TextView.class);
    commuteTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_circle, "field 'commuteCircle' and method 'onViewClicked'");
    target.commuteCircle = Utils.castView(view, R.id.commute_circle, "field 'commuteCircle'", ImageView.class);
    commuteCircleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_text, "field 'businessText' and method 'onViewClicked'");
    target.businessText = Utils.castView(view, R.id.business_text, "field 'businessText'", TextView.class);
    businessTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_circle, "field 'businessCircle' and method 'onViewClicked'");
    target.businessCircle = Utils.castView(view, R.id.business_circle, "field 'businessCircle'", ImageView.class);
    businessCircleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_trap, "field 'clickTrap' and method 'onViewClicked'");
    // clickTrap needs no cast because the field is a plain View.
    target.clickTrap = view;
    clickTrapViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripPrivacySwitcherFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds the views after unbinding.
    target.privateText = null;
    target.privateCircle = null;
    target.commuteText = null;
    target.commuteCircle = null;
    target.businessText = null;
    target.businessCircle = null;
    target.clickTrap = null;

    // Removing each listener drops the anonymous callbacks that still reference the fragment.
    privateTextViewRef.setOnClickListener(null);
    privateTextViewRef = null;
    privateCircleViewRef.setOnClickListener(null);
    privateCircleViewRef = null;
    commuteTextViewRef.setOnClickListener(null);
    commuteTextViewRef = null;
    commuteCircleViewRef.setOnClickListener(null);
    commuteCircleViewRef = null;
    businessTextViewRef.setOnClickListener(null);
    businessTextViewRef = null;
    businessCircleViewRef.setOnClickListener(null);
    businessCircleViewRef = null;
    clickTrapViewRef.setOnClickListener(null);
    clickTrapViewRef = null;
  }
}
