/*
 * Binds the view fields of a TripViewholder from one item view in the constructor and keeps the
 * holder only for unbind. Most fields use ButterKnife's optional typed lookup, which returns null
 * for an id the layout lacks and throws IllegalStateException naming the field when the view has
 * another class. historyTrip, correctionTrip and vehicleWrap use plain findViewById, whose type is
 * taken from the holder field. Unbind clears the kept holder and throws if called again.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import io.ulu.ulu.R
import io.ulu.ulu.views.IconView

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `FeedAdapter$TripViewholder_ViewBinding`(target: FeedAdapter.TripViewholder, source: View) :
    Unbinder {
    private var target: FeedAdapter.TripViewholder?

    init {
        this.target = target
        // The trip card's feed_icon is looked up as IconView, whereas the fuel and parking holders
        // expect an ImageView under the same id.
        target.feedIcon =
            Utils.findOptionalViewAsType(source, R.id.feed_icon, "field 'feedIcon'", IconView::class.java)
        target.dateField = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateField'", TextView::class.java)
        target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", TextView::class.java)
        target.privacy = Utils.findOptionalViewAsType(source, R.id.privacy, "field 'privacy'", TextView::class.java)
        target.startTime = Utils.findOptionalViewAsType(source, R.id.start_time, "field 'startTime'", TextView::class.java)
        target.startAddress = Utils.findOptionalViewAsType(source, R.id.start_address, "field 'startAddress'", TextView::class.java)
        target.stopTime = Utils.findOptionalViewAsType(source, R.id.stop_time, "field 'stopTime'", TextView::class.java)
        target.stopAddress = Utils.findOptionalViewAsType(source, R.id.stop_address, "field 'stopAddress'", TextView::class.java)
        target.duration = Utils.findOptionalViewAsType(source, R.id.duration, "field 'duration'", TextView::class.java)
        target.distance = Utils.findOptionalViewAsType(source, R.id.distance, "field 'distance'", TextView::class.java)
        // The id is unit_distance while the field is distanceUnit, and the description string
        // follows the field, which is what an error message will show. unit_speed below follows
        // the same pattern.
        target.distanceUnit =
            Utils.findOptionalViewAsType(source, R.id.unit_distance, "field 'distanceUnit'", TextView::class.java)
        target.speed = Utils.findOptionalViewAsType(source, R.id.speed, "field 'speed'", TextView::class.java)
        target.speedUnit = Utils.findOptionalViewAsType(source, R.id.unit_speed, "field 'speedUnit'", TextView::class.java)
        target.score = Utils.findOptionalViewAsType(source, R.id.score, "field 'score'", TextView::class.java)
        // tripStats is the only LinearLayout lookup among these holders.
        target.tripStats = Utils.findOptionalViewAsType(source, R.id.trip_stats, "field 'tripStats'", LinearLayout::class.java)
        target.circle = Utils.findOptionalViewAsType(source, R.id.circle, "field 'circle'", IconView::class.java)
        // No description string here, so a missing or mistyped view is not reported with this
        // field's name.
        target.historyTrip = source.findViewById(R.id.history_trip)
        target.correctionTrip = source.findViewById(R.id.correction_trip)
        target.correctionTripDistance =
            Utils.findOptionalViewAsType(
                source,
                R.id.correction_trip_distance,
                "field 'correctionTripDistance'",
                TextView::class.java
            )
        target.vehicle = Utils.findOptionalViewAsType(source, R.id.vehicle, "field 'vehicle'", TextView::class.java)
        target.vehicleWrap = source.findViewById(R.id.vehicle_wrap)
        // startTimeIcon and stopTimeIcon share the IconView type with circle and feedIcon.
        target.startTimeIcon = Utils.findOptionalViewAsType(
            source,
            R.id.start_time_icon,
            "field 'startTimeIcon'",
            IconView::class.java
        )
        target.stopTimeIcon = Utils.findOptionalViewAsType(
            source,
            R.id.stop_time_icon,
            "field 'stopTimeIcon'",
            IconView::class.java
        )
        target.cv = Utils.findOptionalViewAsType(source, R.id.cv, "field 'cv'", CardView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
