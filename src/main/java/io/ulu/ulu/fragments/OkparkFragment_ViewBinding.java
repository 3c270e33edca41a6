/*
 * Binds the views of the okpark layout to OkparkFragment's fields and routes clicks on close2,
 * nav_button and alt_fab2 to close, startParking and navigateToWalk. The constructor does every
 * lookup up front through ButterKnife's helpers, which throw if a required view id is missing or
 * has the wrong type. unbind reverses each assignment and removes each listener. OkparkFragment
 * obtains an instance through ButterKnife.bind and calls unbind from onDestroyView.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public class OkparkFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OkparkFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View closeClickView;
  private View navClickView;
  private View altFabClickView;

  @UiThread
  public OkparkFragment_ViewBinding(final OkparkFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view exception points at
    // what needed the view.
    view = Utils.findRequiredView(source, R.id.close2, "field 'close2' and method 'close'");
    // castView checks that the view is an ImageView and otherwise throws an exception naming the
    // field.
    target.close2 = Utils.castView(view, R.id.close2, "field 'close2'", ImageView.class);
    closeClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap usually reaches
    // close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_button, "field 'navButton' and method 'startParking'");
    target.navButton = Utils.castView(view, R.id.nav_button, "field 'navButton'", ImageButton.class);
    navClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startParking();
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.parkingLocation = Utils.findRequiredViewAsType(source, R.id.parking_location, "field 'parkingLocation'", TextView.class);
    target.selectedLocation = Utils.findRequiredViewAsType(source, R.id.selected_location, "field 'selectedLocation'", TextView.class);
    target.parkingDuration = Utils.findRequiredViewAsType(source, R.id.parking_duration, "field 'parkingDuration'", TextView.class);
    target.textView51 = Utils.findRequiredViewAsType(source, R.id.textView5_1, "field 'textView51'", TextView.class);
    target.textView1223 = Utils.findRequiredViewAsType(source, R.id.textView1223, "field 'textView1223'", TextView.class);
    target.parkingDurationWrapper = Utils.findRequiredViewAsType(source, R.id.parking_duration_wrapper, "field 'parkingDurationWrapper'", RelativeLayout.class);
    target.parkingPrice = Utils.findRequiredViewAsType(source, R.id.parking_price, "field 'parkingPrice'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5_, "field 'textView5'", TextView.class);
    target.textView1232 = Utils.findRequiredViewAsType(source, R.id.textView1232, "field 'textView1232'", TextView.class);
    target.parkingPriceWrapper = Utils.findRequiredViewAsType(source, R.id.parking_price_wrapper, "field 'parkingPriceWrapper'", RelativeLayout.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", LinearLayout.class);
    target.walkingAddress = Utils.findRequiredViewAsType(source, R.id.walking_address, "field 'walkingAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alt_fab2, "field 'altFab2' and method 'navigateToWalk'");
    target.altFab2 = Utils.castView(view, R.id.alt_fab2, "field 'altFab2'", FloatingActionButton.class);
    altFabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWalk();
      }
    });
    target.okpark = Utils.findRequiredViewAsType(source, R.id.okpark, "field 'okpark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OkparkFragment target = this.target;
    // A second unbind call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled below, so the binding counts as released from this
    // point on.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view tree.
    target.close2 = null;
    target.navButton = null;
    target.state = null;
    target.parkingLocation = null;
    target.selectedLocation = null;
    target.parkingDuration = null;
    target.textView51 = null;
    target.textView1223 = null;
    target.parkingDurationWrapper = null;
    target.parkingPrice = null;
    target.textView5 = null;
    target.textView1232 = null;
    target.parkingPriceWrapper = null;
    target.data = null;
    target.walkingAddress = null;
    target.altFab2 = null;
    target.okpark = null;

    // Detaching the listeners also drops the anonymous listeners' references to the fragment.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    navClickView.setOnClickListener(null);
    navClickView = null;
    altFabClickView.setOnClickListener(null);
    altFabClickView = null;
  }
}
