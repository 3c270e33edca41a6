/*
 * Connects a TripDetailFragmentBck.ViewHolder to its item layout. The constructor looks up five
 * views by resource id and assigns them to the holder's fields, and unbind clears those fields
 * again.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public class TripDetailFragmentBck$ViewHolder_ViewBinding implements Unbinder {
    private TripDetailFragmentBck.ViewHolder target;

    /**
     * Each lookup fails with an error naming the field if the view is missing or has another type,
     * so the item layout must contain all five ids.
     */
    public TripDetailFragmentBck$ViewHolder_ViewBinding(TripDetailFragmentBck.ViewHolder target, View source) {
        this.target = target;

        target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
        target.scoreLevel = Utils.findRequiredViewAsType(source, R.id.score_level, "field 'scoreLevel'", TextView.class);
        target.iconView2 = Utils.findRequiredViewAsType(source, R.id.iconView2, "field 'iconView2'", IconView.class);
        target.scoreDescription = Utils.findRequiredViewAsType(source, R.id.score_description, "field 'scoreDescription'", TextView.class);
        target.scoreWrapper = Utils.findRequiredViewAsType(source, R.id.score_wrapper, "field 'scoreWrapper'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call clears the target reference. Setting the
        // fields to null stops the holder from referring to the views.
        TripDetailFragmentBck.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoreTitle = null;
        target.scoreLevel = null;
        target.iconView2 = null;
        target.scoreDescription = null;
        target.scoreWrapper = null;
    }
}
