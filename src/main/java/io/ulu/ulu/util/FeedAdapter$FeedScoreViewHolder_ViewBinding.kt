/*
 * Fills a FeedScoreViewHolder's fourteen view fields from one inflated view in the constructor,
 * all through ButterKnife's optional typed lookup. A layout that omits an id just leaves that
 * field null, while a view of the wrong class throws. The holder reference kept here is read only
 * by unbind, which clears it and throws if called again.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import io.ulu.ulu.R
import io.ulu.ulu.views.CustomGauge

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `FeedAdapter$FeedScoreViewHolder_ViewBinding`(target: FeedAdapter.FeedScoreViewHolder, source: View) :
    Unbinder {
    private var target: FeedAdapter.FeedScoreViewHolder?

    init {
        this.target = target
        target.scoreTitle = Utils.findOptionalViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView::class.java)
        target.dateField = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateField'", TextView::class.java)
        target.feedScoreImage =
            Utils.findOptionalViewAsType(source, R.id.feed_score_image, "field 'feedScoreImage'", ImageView::class.java)
        // gauge and miniGauge are typed as the app's CustomGauge, so a layout must put that class,
        // or a subclass, under these ids.
        target.gauge = Utils.findOptionalViewAsType(source, R.id.gauge, "field 'gauge'", CustomGauge::class.java)
        target.miniGauge = Utils.findOptionalViewAsType(source, R.id.mini_gauge, "field 'miniGauge'", CustomGauge::class.java)
        target.distance = Utils.findOptionalViewAsType(source, R.id.distance, "field 'distance'", TextView::class.java)
        target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView::class.java)
        target.trips = Utils.findOptionalViewAsType(source, R.id.trips, "field 'trips'", TextView::class.java)
        target.cv = Utils.findOptionalViewAsType(source, R.id.cv, "field 'cv'", CardView::class.java)
        target.yourScoreText =
            Utils.findOptionalViewAsType(source, R.id.your_score_text, "field 'yourScoreText'", TextView::class.java)
        target.scoreChange =
            Utils.findOptionalViewAsType(source, R.id.score_change, "field 'scoreChange'", TextView::class.java)
        // score and miniScore are separate ids, and either may be missing from a given layout and
        // stay null.
        target.score = Utils.findOptionalViewAsType(source, R.id.score, "field 'score'", TextView::class.java)
        target.miniScore = Utils.findOptionalViewAsType(source, R.id.mini_score, "field 'miniScore'", TextView::class.java)
        target.scoreText = Utils.findOptionalViewAsType(source, R.id.score_text, "field 'scoreText'", TextView::class.java)
    }

    /**
     * Views stay assigned on the holder after this; only the binding's own reference goes.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
