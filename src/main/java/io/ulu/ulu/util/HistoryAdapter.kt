/*
 * Binds a list of History records to RecyclerView cards, each showing one of three section sets
 * chosen by its displayClass: parking ("PsRight"), fuel ("FuelEvent") or an ordinary trip. The
 * adapter keeps the full list in trips and the rows actually shown in filteredTripList;
 * getItemCount and onBindViewHolder read only the latter. updateTrips and flushFilter rebuild
 * filteredTripList from trips, while HistoryFilter replaces it with the rows that match a
 * "privacy,displayClass" text. Taps on a card or on the privacy label do not navigate directly;
 * they post events on GlobalBus carrying the record id.
 */
package io.ulu.ulu.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.ulu.ulu.Application
import io.ulu.ulu.MainActivity
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.History
import io.ulu.ulu.views.IconView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * context supplies strings, colors and distance and speed units during binding. With a null trips
 * the shown list stays null until updateTrips or flushFilter assigns one.
 */
class HistoryAdapter(private val context: Context, trips: List<History>?) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>(), Filterable {

    /**
     * Full, unfiltered source list; only updateTrips replaces it, and flushFilter copies from it.
     */
    private var trips: List<History>? = trips
    /**
     * Rows currently displayed, in order. Positions given to onBindViewHolder and sent in
     * OpenTripPrivacySwitcher index this list, not trips. It is always a separate copy, so
     * filtering never changes trips.
     */
    private var filteredTripList: ArrayList<History>? = null
    /**
     * Read on each bind; setPermission changes it without refreshing, so only rows bound
     * afterwards are affected.
     */
    private var canShowScores = false

    /**
     * Looks up every child view once per inflated item so binding does not repeat findViewById.
     * Because holders are recycled, onBindViewHolder has to set or reset each view's state for
     * every row.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cv: CardView = itemView.findViewById(R.id.cv)

        var date: TextView = itemView.findViewById(R.id.date)

        var start_time_icon: IconView = itemView.findViewById(R.id.start_time_icon)
        var stop_time_icon: IconView = itemView.findViewById(R.id.stop_time_icon)

        var vehicle: TextView = itemView.findViewById(R.id.vehicle)

        var start_time: TextView = itemView.findViewById(R.id.start_time)
        var stop_time: TextView = itemView.findViewById(R.id.stop_time)

        var time: TextView? = null

        var privacy: TextView = itemView.findViewById(R.id.privacy)
        var manual: TextView = itemView.findViewById(R.id.manual)

        var start_address: TextView = itemView.findViewById(R.id.start_address)
        var stop_address: TextView = itemView.findViewById(R.id.stop_address)

        var start_address_line: View = itemView.findViewById(R.id.start_address_line)
        var stop_address_line: View = itemView.findViewById(R.id.stop_address_line)

        var speed: TextView = itemView.findViewById(R.id.speed)
        var unit_speed: TextView = itemView.findViewById(R.id.unit_speed)

        var duration: TextView = itemView.findViewById(R.id.duration)

        var score: TextView = itemView.findViewById(R.id.score)
        var circle: IconView = itemView.findViewById(R.id.circle)

        var distance: TextView = itemView.findViewById(R.id.distance)
        var unit_distance: TextView = itemView.findViewById(R.id.unit_distance)

        var parking_price: TextView = itemView.findViewById(R.id.parking_price)

        var parking_duration: TextView = itemView.findViewById(R.id.parking_duration)
        var parking_duration_unit: TextView = itemView.findViewById(R.id.parking_duration_unit)

        var parking_address: TextView = itemView.findViewById(R.id.parking_address)

        var fuel_address: TextView = itemView.findViewById(R.id.fuel_address)
        var fuel_amount: TextView = itemView.findViewById(R.id.fuel_amount)
        var fuel_price: TextView = itemView.findViewById(R.id.fuel_price)
        var fuel_usage: TextView = itemView.findViewById(R.id.fuel_usage)
        var fuel_usage_wrapper: View = itemView.findViewById(R.id.fuel_usage_wrapper)
        var fuel_unitprice: TextView = itemView.findViewById(R.id.fuel_unitprice)

        var history_fuel: LinearLayout = itemView.findViewById(R.id.history_fuel)
        var history_parking: LinearLayout = itemView.findViewById(R.id.history_parking)
        var history_trips: LinearLayout = itemView.findViewById(R.id.history_trip)

        var parking_stats: LinearLayout = itemView.findViewById(R.id.parking_stats)
        var trip_stats: ConstraintLayout = itemView.findViewById(R.id.trip_stats)
        var trip_stats_1: LinearLayout = itemView.findViewById(R.id.trip_stats_1)
        var trip_stats_3: LinearLayout = itemView.findViewById(R.id.trip_stats_3)
        var trip_stats_score: LinearLayout = itemView.findViewById(R.id.trip_stats_score)
        var fuel_stats: LinearLayout = itemView.findViewById(R.id.fuel_stats)

        var business_distance: TextView = itemView.findViewById(R.id.business_distance)
        var private_distance: TextView = itemView.findViewById(R.id.private_distance)
        var commute_distance: TextView = itemView.findViewById(R.id.commute_distance)

    }

    /**
     * Copies the given list so that later filtering rewrites the copy and leaves the caller's list
     * alone.
     */
    init {
        trips?.let {
            filteredTripList = ArrayList(trips)
        }
    }

    /**
     * Call before the rows are bound, or follow it with updateTrips, for the setting to reach
     * existing rows.
     */
    fun setPermission(canShowScores: Boolean) {
        this.canShowScores = canShowScores
    }

    /**
     * A non-null list replaces any active filter result, so a filter applied earlier no longer
     * holds. A null list sets trips to null but keeps the previously shown rows.
     */
    fun updateTrips(trips: List<History>?) {
        this.trips = trips
        this.trips?.let {
            filteredTripList = ArrayList(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same history_item layout; the three record kinds differ only in which
     * sections binding shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Each field is set inside its own try block. A missing or malformed value leaves only that
     * view untouched, still showing whatever a recycled holder held, and the rest of the bind
     * continues.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val resources = holder.itemView.context.resources

        // time is reused. It first formats the start and stop clock times in the device zone, and
        // later formats the duration once its zone is set to GMT.
        val date = SimpleDateFormat("MMM dd, yyyy")
        val time = SimpleDateFormat("HH:mm")
        val timeonly = SimpleDateFormat("mm")
        val timefull = SimpleDateFormat("HH:mm:ss")

        val trip = filteredTripList!![position]

        if (!canShowScores) {
            ViewUtils.hideView(holder.score, holder.circle)
        }

        try {
            // Shows "name (plate)". A null vehicle makes the !! throw, and the catch then hides
            // the line.
            holder.vehicle.text = String.format("%s (%s)", trip.vehicle!!.name, trip.vehicle!!.licensePlate)
            holder.vehicle.visibility = View.VISIBLE
        } catch (e: Exception) {
            holder.vehicle.visibility = View.GONE
        }

        try {
            val date_trip = DateUtils.parseDateUTC(trip.sortTimeAt)
            holder.date.text = date.format(date_trip)
        } catch (e: Exception) {
            holder.date.text = ""
        }

        // A null distance sets the text to null, which a TextView shows as empty, while the unit
        // is still written.
        try {
            holder.distance.text = trip.distance?.let { Utils.getDistance(it) }
            holder.unit_distance.text = Utils.getDistanceUnit(context)
        } catch (e: Exception) {
            //don't do anything
        }

        try {
            val start_time_trip = DateUtils.parseDate(trip.startAt)
            holder.start_time.text = time.format(start_time_trip)
        } catch (e: Exception) {
            //don't do anything
        }

        try {
            val stop_time_trip = DateUtils.parseDate(trip.stopAt)
            holder.stop_time.text = time.format(stop_time_trip)
        } catch (e: Exception) {
            //don't do anything
        }

        // These three stat rows and the address connectors are reset because a recycled holder may
        // carry the hidden state of a mixed, correction or manual row. The privacy and manual
        // checks below may hide them again.
        holder.trip_stats_1.visibility = View.VISIBLE
        holder.trip_stats_3.visibility = View.VISIBLE
        holder.trip_stats_score.visibility = View.VISIBLE
        ViewUtils.showView(holder.start_address_line, holder.stop_address_line)
        // The breakdown lines start hidden. Only the mixed and correction cases reveal them, and
        // only for a non-null, nonzero distance.
        ViewUtils.hideView(holder.business_distance, holder.private_distance)

        // A privacy value outside these five strings changes neither the label text nor its
        // background.
        if (trip.privacy != null) {
            when (trip.privacy) {
                "private" -> {
                    holder.privacy.setBackgroundResource(R.drawable.square_private)
                    holder.privacy.setText(R.string.private_text)
                }
                "business" -> {
                    holder.privacy.setBackgroundResource(R.drawable.square_business)
                    holder.privacy.setText(R.string.business)
                }
                "commute" -> {
                    holder.privacy.setBackgroundResource(R.drawable.square_commute)
                    holder.privacy.setText(R.string.commute)
                }
                "correction" -> {
                    // Correction rows reuse the business background but hide all three stat rows
                    // and list only the business and private shares of the distance.
                    holder.privacy.setBackgroundResource(R.drawable.square_business)
                    holder.privacy.setText(R.string.correction)
                    holder.trip_stats_1.visibility = View.GONE
                    holder.trip_stats_3.visibility = View.GONE
                    holder.trip_stats_score.visibility = View.GONE
                    try {
                        if (trip.businessDistance != null && trip.businessDistance != 0L) {
                            holder.business_distance.text = String.format("%s %s %s", context.getString(R.string.business), Utils.getDistance(trip.businessDistance!!), Utils.getDistanceUnit(context))
                            holder.business_distance.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                    try {
                        if (trip.privateDistance != null && trip.privateDistance != 0L) {
                            val string = String.format("%s %s %s", context.getString(R.string.private_text), Utils.getDistance(trip.privateDistance!!), Utils.getDistanceUnit(context))
                            holder.private_distance.text = string
                            holder.private_distance.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
                "mixed" -> {
                    // Mixed rows split the distance into business and private parts. For example,
                    // businessDistance 12000 with privateDistance 0 shows only the business line.
                    holder.privacy.setBackgroundResource(R.drawable.square_mixed)
                    holder.privacy.setText(R.string.mixed)
                    try {
                        if (trip.businessDistance != null && trip.businessDistance != 0L) {
                            holder.business_distance.text = String.format("%s %s %s", context.getString(R.string.business), Utils.getDistance(trip.businessDistance!!), Utils.getDistanceUnit(context))
                            holder.business_distance.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                    try {
                        if (trip.privateDistance != null && trip.privateDistance != 0L) {
                            val string = String.format("%s %s %s", context.getString(R.string.private_text), Utils.getDistance(trip.privateDistance!!), Utils.getDistanceUnit(context))
                            holder.private_distance.text = string
                            holder.private_distance.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                    holder.trip_stats_1.visibility = View.GONE
                    holder.trip_stats_3.visibility = View.GONE
                    holder.trip_stats_score.visibility = View.GONE
                }
            }
        }

        // Show "manual" desc
        try {
            // Registration type 2 marks a manually entered trip. The manual label appears, and the
            // stop-address connector and all three stat rows are hidden whatever the privacy
            // value.
            if (trip.tripRegistrationTypeId != null && trip.tripRegistrationTypeId == 2L) {
                holder.manual.visibility = View.VISIBLE
                holder.stop_address_line.visibility = View.GONE
                holder.trip_stats_1.visibility = View.GONE
                holder.trip_stats_score.visibility = View.GONE
                holder.trip_stats_3.visibility = View.GONE
            } else {
                holder.manual.visibility = View.GONE
            }
        } catch (e: Exception) {
            Timber.i(e)
        }

        // A hotspot name longer than two characters takes the place of the road address, and its
        // type picks the icon.
        try {
            if (trip.startHotspotName != null && trip.startHotspotName!!.length > 2) {
                holder.start_address.text = trip.startHotspotName
                try {
                    // Type 1 gives the house icon and type 2 the building icon; anything else,
                    // including null, gives the placemark.
                    if (trip.startHotspotTypeId == null || trip.startHotspotTypeId != 1L) {
                        if (trip.startHotspotTypeId == null || trip.startHotspotTypeId != 2L) {
                            holder.start_time_icon.text = context.getString(R.string.iconview_placemark)
                        } else {
                            holder.start_time_icon.text = context.getString(R.string.iconview_building)
                        }
                    } else {
                        holder.start_time_icon.text = context.getString(R.string.iconview_house)
                    }
                } catch (e: Exception) {
                    holder.start_time_icon.text = context.getString(R.string.iconview_placemark)
                }
            } else {
                // Fallback: road name, place and country joined by single spaces, each passed
                // through Utils.stripUndefined, with the placemark icon. startRoadName goes
                // through toString, so a null name becomes the text "null" before stripping.
                holder.start_address.text = String.format("%s %s %s", Utils.stripUndefined(trip.startRoadName.toString()), Utils.stripUndefined(trip.startRoadPlace), Utils.stripUndefined(trip.startRoadCountry))
                holder.start_time_icon.text = context.getString(R.string.iconview_placemark)
            }
        } catch (e: Exception) {
            //don't do anything
        }

        // Same rules as for the start address, applied to the stop fields.
        try {
            if (trip.stopHotspotName != null && (trip.stopHotspotName!!.length > 2)) {
                holder.stop_address.text = trip.stopHotspotName
                try {
                    if (trip.stopHotspotTypeId == null || trip.stopHotspotTypeId != 1L) {
                        if (trip.stopHotspotTypeId == null || trip.stopHotspotTypeId != 2L) {
                            holder.stop_time_icon.text = context.getString(R.string.iconview_placemark)
                        } else {
                            holder.stop_time_icon.text = context.getString(R.string.iconview_building)
                        }
                    } else {
                        holder.stop_time_icon.text = context.getString(R.string.iconview_house)
                    }
                } catch (e: Exception) {
                    holder.stop_time_icon.text = context.getString(R.string.iconview_placemark)
                }
            } else {
                holder.stop_address.text = String.format("%s %s %s", Utils.stripUndefined(trip.stopRoadName.toString()), Utils.stripUndefined(trip.stopRoadPlace), Utils.stripUndefined(trip.stopRoadCountry))
                holder.stop_time_icon.text = context.getString(R.string.iconview_placemark)
            }
        } catch (e: Exception) {


        }

        // Runs after the address blocks so that correction rows always show the correction text in
        // place of the start address.
        try {
            if (trip.privacy == "correction") {
                holder.start_address.setText(R.string.correction_trip)
                holder.start_address.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            //don't do anything
        }

        // avgSpeed is required. When it is null the !! throws, and the speed and its unit keep
        // their earlier text.
        try {
            val speed = trip.avgSpeed!!.toFloat()
            holder.speed.text = Utils.getSpeed(speed)
            holder.unit_speed.text = Utils.getSpeedUnit(context)
        } catch (e: Exception) {
            //don't do anything
        }

        // Must come after the start and stop formatting. From here on time formats in GMT, so an
        // elapsed millisecond count renders as hours and minutes with no zone offset.
        time.timeZone = TimeZone.getTimeZone("GMT")


        // duration is in seconds and is turned into milliseconds since the epoch: 5400 s gives
        // 5,400,000 ms, formatted "01:30". HH counts within one day, so 90000 s (25 h) shows
        // "01:00".
        try {
            holder.duration.text = time.format(1000 * trip.duration!!)
        } catch (e: Exception) {

        }

        try {

            // Going through toString accepts whatever numeric type score has, and a fraction such
            // as 0.734 becomes 73. A null score becomes "null", fails to parse, and the catch
            // leaves the score text as it was.
            var scorePercent = (trip.score.toString().toFloat() * 100).toInt()
            holder.score.text = String.format("%d", scorePercent)

            // Bands: below 50 is red, 50 to 74 is orange, and 75 or above is green, so 73 gives
            // orange.
            if (scorePercent < 50) {
                holder.circle.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else if (scorePercent < 75) {
                holder.circle.setTextColor(ContextCompat.getColor(context, R.color.orange))
            } else if (scorePercent < 90) {
                holder.circle.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else if (scorePercent >= 90) {
                holder.circle.setTextColor(ContextCompat.getColor(context, R.color.green))
            }

        } catch (e: Exception) {

        }

        // displayClass chooses the section set. Each branch shows its own sections and also hides
        // the other two, because holders are recycled across kinds.
        if (trip.displayClass == "PsRight") {

            ViewUtils.showView(holder.history_parking, holder.parking_stats, holder.parking_price)

            ViewUtils.hideView(holder.history_trips, holder.trip_stats, holder.history_fuel, holder.fuel_stats)

            try {
                // The price uses two decimals in Application.locale, so the decimal separator
                // follows that locale; 3.5 shows as "3.50" or "3,50".
                holder.parking_price.text = String.format(Locale.forLanguageTag(Application.locale), "%.2f", trip.amount!!.toDouble())
            } catch (e: Exception) {

            }

            try {
                holder.parking_address.text = trip.location
            } catch (e: Exception) {

            }

            try {

                val duration: String
                val duration_unit: String

                // duration is in seconds and is shown in one whole, truncated unit. For example,
                // 45 gives "45" seconds, 150 gives "2" minutes and 5400 gives "1 " hours; a space
                // is appended only in the hour case.
                if (trip.duration!! < 60) {
                    duration = trip.duration!!.toString()
                    duration_unit = resources.getString(R.string.unit_sec)
                } else if (trip.duration!! < 3600) {
                    duration = (trip.duration!! / 60).toString()
                    duration_unit = resources.getString(R.string.unit_min)
                } else {
                    duration = (trip.duration!! / 3600).toString() + " "
                    duration_unit = resources.getString(R.string.unit_hour)
                }

                holder.parking_duration.text = duration
                holder.parking_duration_unit.text = duration_unit
            } catch (e: Exception) {

            }

        } else if (trip.displayClass == "FuelEvent") {
            // Fuel rows hide the trip and parking sections, including parking_price, which is
            // handled apart from parking_stats.
            ViewUtils.hideView(holder.history_trips, holder.trip_stats, holder.history_parking, holder.parking_stats, holder.parking_price)
            ViewUtils.showView(holder.history_fuel, holder.fuel_stats)

            // quantity is parsed to a float and then truncated, so "42.7" shows as 42.
            val quantity = trip.quantity!!.toFloat().toInt()

            holder.fuel_amount.text = String.format("%d", quantity)
            holder.fuel_price.text = String.format(Locale.forLanguageTag(Application.locale), "%.2f", trip.price!!.toDouble())

            // The usage wrapper view is shown only when a value is present.
            if (trip.fuelUsageInLiters != null) {
                holder.fuel_usage.text = trip.fuelUsageInLiters
                ViewUtils.showView(holder.fuel_usage_wrapper)
            } else {
                ViewUtils.hideView(holder.fuel_usage_wrapper)
            }

            holder.fuel_unitprice.text = trip.unitPrice

        } else {

            ViewUtils.showView(holder.history_trips, holder.trip_stats)
            ViewUtils.hideView(holder.fuel_stats, holder.history_fuel, holder.history_parking, holder.parking_stats, holder.parking_price)

            // Only non-correction trips open the privacy switcher. The event carries the record id
            // and the adapter position, which indexes filteredTripList.
            if (trip.privacy != "correction") {
                holder.privacy.setOnClickListener {
                    GlobalBus.getBus().post(Events.OpenTripPrivacySwitcher(trip.id!!, position))
                }
            } else {
                // The listener is cleared explicitly because a recycled holder could still hold
                // one from a previous non-correction row.
                holder.privacy.setOnClickListener(null)
                ViewUtils.hideView(holder.start_address_line, holder.stop_address_line)
                holder.trip_stats_3.visibility = View.GONE
                holder.trip_stats_score.visibility = View.GONE
            }

        }

        // The tap posts a details event for the same displayClass values used to choose the
        // sections above, passing the record id.
        holder.cv.setOnClickListener {
            val mainActivityContext = context as MainActivity

            when (trip.displayClass) {
                "PsRight" -> GlobalBus.getBus().post(Events.ShowParkingEventDetails(trip.id))
                "FuelEvent" -> GlobalBus.getBus().post(Events.ShowFuelEventDetails(trip.id))
                else -> GlobalBus.getBus().post(Events.ShowTripDetails(trip.id))
            }
        }
    }

    /**
     * Counts the shown rows, not all trips.
     */
    override fun getItemCount(): Int {
        return filteredTripList!!.size
    }

    /**
     * Each call builds a new filter over the list shown at that moment, so successive filters
     * narrow what is already shown. flushFilter restores the full list.
     */
    override fun getFilter(): Filter {
        return HistoryFilter(this, filteredTripList)
    }

    /**
     * Resets the shown list to a full copy of trips and refreshes, discarding any filter result.
     */
    fun flushFilter() {
        filteredTripList = ArrayList(trips)
        notifyDataSetChanged()
    }

    /**
     * The filter text has the form "privacy,displayClass" and is compared case-insensitively by
     * substring. filteredTrips and results are reused across runs of the same filter instance.
     */
    private inner class HistoryFilter(private val adapter: HistoryAdapter, private val allTrips: List<History>?) : Filter() {

        private var filteredTrips: MutableList<History> = ArrayList()
        val results: Filter.FilterResults = Filter.FilterResults()

        /**
         * Android runs performFiltering on a worker thread and publishResults on the main thread.
         */
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            filteredTrips.clear()

            // Texts shorter than four characters, such as "all" or "", select every row
            // unfiltered.
            if (constraint.length < 4) {
                filteredTrips.addAll(allTrips!!)
            } else {
                // The text is lowercased and trimmed before splitting, so "Business,FuelEvent"
                // yields "business" and "fuelevent".
                val filter = constraint
                        .toString()
                        .lowercase(Locale.getDefault())
                        .trim()
                        .split(",".toRegex())
                        .toTypedArray()

                // "all" or an empty first part, as in ",psright", skips the privacy test.
                if (filter[0] == "all" || filter[0].isEmpty()) {
                    filteredTrips.addAll(allTrips!!)
                } else {
                    for (trip in allTrips!!) {
                        // This is a substring match, so "priv" matches "private"; records with a
                        // null privacy never match.
                        if (trip.privacy?.contains(filter[0]) == true) {
                            filteredTrips.add(trip)
                        }
                    }
                }

                // A second part narrows the privacy matches by displayClass, so "all,psright"
                // keeps only rows whose displayClass contains "psright". Any parts after the
                // second are ignored.
                if (filter.size > 1) {
                    val toFilter: MutableList<History> = ArrayList()

                    for (trip in filteredTrips) {
                        if (trip.displayClass!!.lowercase(Locale.getDefault()).contains(filter[1])) {
                            toFilter.add(trip)
                        }
                    }

                    // Clears the old list and then swaps in the narrowed one; the next run's clear
                    // then works on this new list.
                    filteredTrips.clear()
                    filteredTrips = toFilter
                }
            }

            // values holds the working list itself, not a copy, and count is its size at this
            // point.
            results.values = filteredTrips
            results.count = filteredTrips.size

            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
            // This gives the adapter a fresh shown list, so a filter still reading the previous
            // list is not disturbed. The results live in a separate list.
            adapter.filteredTripList = ArrayList()

            // Reads the shared results field, which is the same object performFiltering returned,
            // and copies its rows into the fresh list.
            try {
                adapter.filteredTripList!!.addAll(results.values as ArrayList<History>)
            } catch (e: Exception) {
            }

            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val TAG = "historzadapter"
    }

}
