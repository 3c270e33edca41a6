/*
 * Binds the scores_list RecyclerView of TripDetailFragmentBck to its scoresList field, and clears
 * it again in unbind following the Unbinder contract.
 */
package io.ulu.ulu.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.ulu.ulu.R;

public class TripDetailFragmentBck_ViewBinding implements Unbinder {
  private TripDetailFragmentBck target;

  @UiThread
  public TripDetailFragmentBck_ViewBinding(TripDetailFragmentBck target, View source) {
    this.target = target;

    // Throws when the id is missing from the source view or the view is not a RecyclerView.
    target.scoresList = Utils.findRequiredViewAsType(source, R.id.scores_list, "field 'scoresList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailFragmentBck target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoresList = null;
  }
}
