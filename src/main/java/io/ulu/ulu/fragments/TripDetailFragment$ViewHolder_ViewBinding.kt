/*
 * Binds the views of the trip score row into a TripDetailFragment.ViewHolder when the binding is
 * constructed, and clears them again on unbind. The init block writes five holder fields from the
 * source view, and unbind sets the same five fields back to null. The holder is stored in a
 * nullable property, which serves as the flag that tells whether the bindings are still live.
 */
package io.ulu.ulu.fragments

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import io.ulu.ulu.R
import io.ulu.ulu.views.IconView

/**
 * Each ViewHolder field is looked up with an optional lookup, so a missing id leaves that field
 * null instead of failing.
 */
class `TripDetailFragment$ViewHolder_ViewBinding`(
    target: TripDetailFragment.ViewHolder,
    source: View
) : Unbinder {
    /**
     * The init block writes through the non-null constructor parameter of the same name, which
     * shadows this property there, so those writes need no null check.
     */
    private var target: TripDetailFragment.ViewHolder? = target

    init {
        target.scoreTitle =
            Utils.findOptionalViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView::class.java)
        target.scoreLevel =
            Utils.findOptionalViewAsType(source, R.id.score_level, "field 'scoreLevel'", TextView::class.java)
        target.iconView2 =
            Utils.findOptionalViewAsType(source, R.id.iconView2, "field 'iconView2'", IconView::class.java)
        target.scoreDescription =
            Utils.findOptionalViewAsType(source, R.id.score_description, "field 'scoreDescription'", TextView::class.java)
        target.scoreWrapper =
            Utils.findOptionalViewAsType(source, R.id.score_wrapper, "field 'scoreWrapper'", ConstraintLayout::class.java)
    }

    /**
     * A second unbind throws because target was already cleared.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // The property is cleared before the fields are nulled, so the check above fails on any
        // later call.
        this.target = null

        target.scoreTitle = null
        target.scoreLevel = null
        target.iconView2 = null
        target.scoreDescription = null
        target.scoreWrapper = null
    }
}
