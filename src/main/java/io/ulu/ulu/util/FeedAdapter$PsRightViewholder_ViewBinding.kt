/*
 * Fills a PsRightViewholder's eleven view fields in the constructor from the passed item view,
 * each through ButterKnife's optional typed lookup. Ids absent from the layout give null fields,
 * and a wrong view class throws. Unbind just forgets the holder and fails on a second call.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import io.ulu.ulu.R

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `FeedAdapter$PsRightViewholder_ViewBinding`(target: FeedAdapter.PsRightViewholder, source: View) :
    Unbinder {
    /**
     * Set in the constructor and read only by unbind.
     */
    private var target: FeedAdapter.PsRightViewholder?

    init {
        this.target = target
        target.feedIcon = Utils.findOptionalViewAsType(source, R.id.feed_icon, "field 'feedIcon'", ImageView::class.java)
        target.dateField = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateField'", TextView::class.java)
        target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", TextView::class.java)
        target.privacy = Utils.findOptionalViewAsType(source, R.id.privacy, "field 'privacy'", TextView::class.java)
        target.startTime = Utils.findOptionalViewAsType(source, R.id.start_time, "field 'startTime'", TextView::class.java)
        target.startAddress = Utils.findOptionalViewAsType(source, R.id.start_address, "field 'startAddress'", TextView::class.java)
        // From stopTime on, the fields differ from the fuel holder's; the first six lookups use
        // the same ids as FuelViewholder's binding.
        target.stopTime = Utils.findOptionalViewAsType(source, R.id.stop_time, "field 'stopTime'", TextView::class.java)
        target.parkZone = Utils.findOptionalViewAsType(source, R.id.park_zone, "field 'parkZone'", TextView::class.java)
        target.duration = Utils.findOptionalViewAsType(source, R.id.duration, "field 'duration'", TextView::class.java)
        target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView::class.java)
        target.cv = Utils.findOptionalViewAsType(source, R.id.cv, "field 'cv'", CardView::class.java)
    }

    /**
     * The holder's view fields keep their values; only this binding's reference is dropped.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
