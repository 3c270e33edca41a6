/*
 * Assigns the eleven view fields of a FuelViewholder from the given item view, each by resource id
 * through ButterKnife's optional lookup. A missing id yields null, and a view of the wrong class
 * throws IllegalStateException with the quoted field name. The binding keeps the holder only for
 * unbind.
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
class `FeedAdapter$FuelViewholder_ViewBinding`(target: FeedAdapter.FuelViewholder, source: View) :
    Unbinder {
    private var target: FeedAdapter.FuelViewholder?

    init {
        this.target = target
        // feedIcon is typed ImageView here, while the trip holder looks up the same feed_icon id
        // as IconView.
        target.feedIcon = Utils.findOptionalViewAsType(source, R.id.feed_icon, "field 'feedIcon'", ImageView::class.java)
        target.dateField = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateField'", TextView::class.java)
        target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", TextView::class.java)
        target.privacy = Utils.findOptionalViewAsType(source, R.id.privacy, "field 'privacy'", TextView::class.java)
        target.startTime = Utils.findOptionalViewAsType(source, R.id.start_time, "field 'startTime'", TextView::class.java)
        target.startAddress = Utils.findOptionalViewAsType(source, R.id.start_address, "field 'startAddress'", TextView::class.java)
        target.fuelAmount = Utils.findOptionalViewAsType(source, R.id.fuel_amount, "field 'fuelAmount'", TextView::class.java)
        target.fuelPrice = Utils.findOptionalViewAsType(source, R.id.fuel_price, "field 'fuelPrice'", TextView::class.java)
        target.mpg = Utils.findOptionalViewAsType(source, R.id.mpg, "field 'mpg'", TextView::class.java)
        target.miles = Utils.findOptionalViewAsType(source, R.id.miles, "field 'miles'", TextView::class.java)
        target.cv = Utils.findOptionalViewAsType(source, R.id.cv, "field 'cv'", CardView::class.java)
    }

    override fun unbind() {
        // Throws on a repeat call.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Nulling this is what makes the next call throw; the holder's fields are not cleared.
        this.target = null
    }
}
