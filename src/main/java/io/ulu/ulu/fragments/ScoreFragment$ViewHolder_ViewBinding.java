/*
 * Connects one score list row holder to its five child views and later disconnects it. The
 * constructor looks up each view in the row by id and stores it in the holder's fields. unbind
 * clears the stored holder and all five fields.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public class ScoreFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. The first unbind call sets it to null, so a second call
   * throws.
   */
  private ScoreFragment.ViewHolder target;

  @UiThread
  public ScoreFragment$ViewHolder_ViewBinding(ScoreFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type.
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
    target.scoreLevel = Utils.findRequiredViewAsType(source, R.id.score_level, "field 'scoreLevel'", TextView.class);
    target.iconView2 = Utils.findRequiredViewAsType(source, R.id.iconView2, "field 'iconView2'", IconView.class);
    target.scoreDescription = Utils.findRequiredViewAsType(source, R.id.score_description, "field 'scoreDescription'", TextView.class);
    target.scoreWrapper = Utils.findRequiredViewAsType(source, R.id.score_wrapper, "field 'scoreWrapper'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTitle = null;
    target.scoreLevel = null;
    target.iconView2 = null;
    target.scoreDescription = null;
    target.scoreWrapper = null;
  }
}
