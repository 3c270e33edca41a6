/*
 * Feeds a RecyclerView of nearest objects, choosing one of five item layouts from each object's
 * class name and wiring each row's click either to the host's POIAdapterInterface or to the global
 * event bus. The adapter keeps one mutable ArrayList, set at construction or through updatePoi,
 * and getItemCount, getItemViewType and onBindViewHolder all index into it. Binding the "Other"
 * row installs a toggle that inserts hotspots read from Paper storage as "Other2" rows at index 3,
 * or strips them out again with removeOther2. The poisOpen flag records which of those two states
 * the list is in. setInterface must be called before any row whose click reaches selectDestination
 * is tapped.
 */
package io.ulu.ulu.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.esotericsoftware.minlog.Log

import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.events.FragmentEvents
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.models.Position
import io.ulu.ulu.network.Hotspot
import io.ulu.ulu.network.NearestObject

import timber.log.Timber

class POIAdapter(
    private val context: Context,
    nearestObjects: MutableList<NearestObject>
) : RecyclerView.Adapter<POIAdapter.ViewHolder>() {
    /**
     * Set through setInterface and dereferenced with !! inside click listeners, so it must be set
     * before the first such click, not before binding.
     */
    private var callback: POIAdapterInterface? = null
    /**
     * True while the "Other" row is expanded and hotspot rows are in the list. updatePoi resets it
     * because a fresh list holds no inserted rows.
     */
    private var poisOpen = false
    /**
     * View type codes returned by getItemViewType. Any other class name gets the base adapter's
     * default of 0, which onCreateViewHolder maps to poi_item_simple.
     */
    private val POI_TYPE_HOME = 1
    private val POI_TYPE_WORK = 2
    private val POI_TYPE_OTHER = 3
    private val POI_TYPE_OTHER2 = 4

    private var nearestObjects: ArrayList<NearestObject>? = null

    private var fragment: Fragment? = null

    /**
     * Host callbacks. Within this adapter only selectDestination is invoked, from the click
     * handlers set in onBindViewHolder.
     */
    interface POIAdapterInterface {
        fun navigateTo(position: Position)
        fun navigateFromTo(
            currentPos: Position,
            destination: Position
        )

        fun selectDestination(nearestObject: NearestObject)
    }

    fun setInterface(callback: POIAdapterInterface) {
        this.callback = callback
    }

    /**
     * Replaces the whole backing list and collapses the "Other" section in one full refresh. The
     * cast keeps the caller's list object itself, so later expansions modify that same list.
     */
    fun updatePoi(no: List<NearestObject>) {
        nearestObjects = no as ArrayList<NearestObject>
        poisOpen = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // Each type code gets its own layout. Every layout must contain the ids that ViewHolder
        // looks up.
        val v: View
        if (viewType == POI_TYPE_HOME) {
            v = LayoutInflater.from(parent.context).inflate(
                R.layout.poi_item_home, parent, false
            )
        } else if (viewType == POI_TYPE_WORK) {
            v = LayoutInflater.from(parent.context).inflate(
                R.layout.poi_item_work, parent, false
            )
        } else if (viewType == POI_TYPE_OTHER) {
            v = LayoutInflater.from(parent.context).inflate(
                R.layout.poi_item_other, parent, false
            )
        } else if (viewType == POI_TYPE_OTHER2) {
            v = LayoutInflater.from(parent.context).inflate(
                R.layout.poi_item_other_alt, parent, false
            )
        } else {
            v = LayoutInflater.from(parent.context).inflate(
                R.layout.poi_item_simple, parent, false
            )
        }
        val vh = ViewHolder(v)
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Relies on the list being non-null, as getItemCount does.
        val nearestObject = nearestObjects!![position]
        val className = nearestObject.className
        val type = getItemViewType(position)

        // Home and Work rows open the destination only when both coordinates parse as doubles and
        // visibleTo is "private". Otherwise the click posts ShowPoiFragmentEvent on the global
        // bus, and the row's address text is not set here.
        if (type == POI_TYPE_HOME) {
            if (nearestObject.lat?.toDoubleOrNull() != null && nearestObject.lon?.toDoubleOrNull() != null && nearestObject.visibleTo.equals("private")) {
                holder.address.setText(nearestObject.name)
                holder.cv!!.setOnClickListener {
                    callback!!.selectDestination(
                        nearestObject
                    )
                }
            } else {
                holder.cv?.let {

                    it.setOnClickListener {
                        val showFragmentEvent =
                            FragmentEvents.ShowPoiFragmentEvent()
                        GlobalBus.getBus().post(showFragmentEvent)
                    }
                }
            }
        } else if (type == POI_TYPE_WORK) {
            if (nearestObject.lat?.toDoubleOrNull() != null && nearestObject.lon?.toDoubleOrNull() != null && nearestObject.visibleTo.equals("private")) {
                holder.address.setText(nearestObject.name)
                holder.cv!!.setOnClickListener {
                    callback!!.selectDestination(
                        nearestObject
                    )
                }
            } else {
                holder.cv?.let {
                    it.setOnClickListener {
                        val showFragmentEvent =
                            FragmentEvents.ShowPoiFragmentEvent()
                        GlobalBus.getBus().post(showFragmentEvent)
                    }
                }
            }

        } else if (type == POI_TYPE_OTHER2) {
            // Other2 rows need only parseable coordinates, with no visibleTo check. Without them a
            // click only writes a debug log.
            if (nearestObject.lat?.toDoubleOrNull() != null && nearestObject.lon?.toDoubleOrNull() != null) {
                holder.address.setText(nearestObject.name)
                holder.cv!!.setOnClickListener {
                    callback!!.selectDestination(
                        nearestObject
                    )
                }
            } else {
                holder.cv?.let {
                    it.setOnClickListener {
                        Timber.d("should add new Work address %s", nearestObject.name)
                    }
                }

            }
        } else if (type == POI_TYPE_OTHER) {
            // Expands or collapses the stored hotspots as "Other2" entries below this item
            holder.cv!!.setOnClickListener {
                if (!poisOpen) {
                    poisOpen = true
                    // Reads the "Hotspots" entry from Paper's default book. If nothing is stored,
                    // regularPois receives null and returns an empty list, so nothing is inserted.
                    val hotspots = Paper.book().read<List<Hotspot>>("Hotspots")
                    val regularHotspots = regularPois(hotspots)
                    holder.poi_icon!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_down
                        )
                    )
                    // Each hotspot is inserted at index 3, which pushes earlier insertions down,
                    // so they appear in reverse order. For hotspots A then B, B ends up at 3 and A
                    // at 4. Insertion needs at least three items already in the list.
                    for (h in regularHotspots) {
                        val o = NearestObject()
                        o.setLat(h.lat)
                        o.lon = h.lon
                        o.name = h.name
                        o.className = "Other2"
                        nearestObjects!!.add(3, o)
                    }
                    hideKeyboardFrom(context, holder.cv!!)
                } else {
                    poisOpen = false
                    // Collapsing builds a new list without any "Other2" entries. This also drops
                    // "Other2" items that came from updatePoi, and the adapter stops sharing the
                    // caller's list.
                    nearestObjects = removeOther2(nearestObjects!!)
                    holder.poi_icon!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_right
                        )
                    )
                }
                // Positions after index 3 have shifted and the item count has changed, so the
                // whole list is rebound.
                notifyDataSetChanged()
            }
        } else {
            var distance: String
            // Distances above 1000 go through getDistanceString and all others through
            // getDistanceInMetersString. For example, 1500 takes the first call and 1000 takes the
            // second. The value is truncated to Long before formatting.
            if (nearestObject.distance!! > 1000) {
                distance = Utils.getDistanceString(
                    context,
                    nearestObject.distance!!.toLong()
                )
            } else {
                distance = Utils.getDistanceInMetersString(
                    context, nearestObject.distance!!.toLong()
                )
            }
            // Any description is appended directly after the formatted distance, with no separator
            // added.
            if (nearestObject.getDistanceDescription() != null) {
                distance += nearestObject.getDistanceDescription()
            }

            when (className) {
                "Parkzone" -> {
                    holder.poi_icon!!.setImageResource(R.drawable.ic_pi_parking)
                    holder.poi_icon!!.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.blue)
                    )
                    holder.poi_distance.visibility = View.VISIBLE
                    holder.poi_price.visibility = View.VISIBLE
                    holder.additional_info.visibility = View.VISIBLE
                    holder.poi_distance!!.text = distance

                    var price = nearestObject.getPrice()
                    // A NaN price is shown as 0.0. A price of 1.5 is formatted with "%.2f " as
                    // "1.50 " followed by the unit_eur string, using the default locale's decimal
                    // separator.
                    price = if (price!!.isNaN()) {
                        0.0
                    } else {
                        price
                    }
                    holder.poi_price!!.text =
                        String.format(
                            "%.2f " + context.resources.getString(
                                R.string.unit_eur
                            ), price
                        )
                    holder.address.setLines(2)
                }
                "GasStation" -> {
                    holder.poi_icon!!.setImageResource(R.drawable.ic_pi_gas)
                    holder.poi_icon!!.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.orange)
                    )
                    holder.poi_distance.visibility = View.VISIBLE
                    holder.poi_price.visibility = View.VISIBLE
                    holder.additional_info.visibility = View.VISIBLE
                    holder.poi_distance!!.setText(distance)
                    holder.poi_price.text = ""
                }
                "Hotspot" -> {
                    holder.poi_icon!!.setImageResource(R.drawable.ic_pi_poi)
                    holder.poi_icon!!.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.green)
                    )
                    // Hotspot rows set texts but leave visibility as the recycled view last had
                    // it.
                    holder.poi_distance.text = distance
                    holder.poi_price.text = ""
                }
                "SearchHistory" -> {
                    holder.poi_icon!!.setImageResource(R.drawable.ic_pi_reset)
                    holder.poi_icon!!.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    // History rows and unknown classes hide distance, price and the extra info
                    // area entirely.
                    ViewUtils.hideView(holder.poi_distance, holder.poi_price, holder.additional_info!!)
                }
                else -> {
                    holder.poi_icon!!.setImageResource(R.drawable.transparent_square)
                    holder.poi_icon!!.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.transparent)
                    )
                    ViewUtils.hideView(holder.poi_distance, holder.poi_price, holder.additional_info!!)
                }
            }
            holder.address.setText(nearestObject.name)
            // Generic rows always open the destination, regardless of coordinates.
            holder.cv.setOnClickListener {
                Log.debug("itm", nearestObject.name)
                callback!!.selectDestination(nearestObject)
            }
        }
    }

    /**
     * Maps class names to type codes. For example, "Work" returns 2, while "Parkzone" or a null
     * class name falls through to the base default.
     */
    override fun getItemViewType(position: Int): Int {
        var type: String? = null
        if (nearestObjects != null) {
            val o = nearestObjects!![position]
            if (o != null) {
                type = o.getClassName()
            }
        }

        if (type != null) {
            when (type) {
                "Home" -> return POI_TYPE_HOME
                "Work" -> return POI_TYPE_WORK
                "Other" -> return POI_TYPE_OTHER
                "Other2" -> return POI_TYPE_OTHER2
            }
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return nearestObjects!!.size
    }

    /**
     * Looks up its views once per inflation, from whichever of the five layouts was chosen. detail
     * is never looked up here and stays null.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var cv: CardView
        internal var poi_icon: ImageView
        internal var address: TextView
        internal var detail: TextView? = null
        internal var poi_distance: TextView
        internal var poi_price: TextView
        val additional_info: View

        init {
            cv = itemView.findViewById(R.id.cv)
            poi_icon = itemView.findViewById(R.id.poi_icon)
            address = itemView.findViewById(R.id.address)
            poi_distance = itemView.findViewById(R.id.poi_distance)
            poi_price = itemView.findViewById(R.id.poi_price)
            additional_info = itemView.findViewById(R.id.additional_info)
        }
    }

    // Keeps only hotspots whose type id is above 2
    fun regularPois(hotspots: List<Hotspot>?): ArrayList<Hotspot> {
        val regularHotspots = ArrayList<Hotspot>()
        if (hotspots != null) {
            for (h in hotspots) {
                if (h.hotspotTypeId!! > 2) {
                    regularHotspots.add(h)
                }
            }
        }
        return regularHotspots
    }

    /**
     * Preserves the order of the remaining items and always returns a new list, even when nothing
     * is removed.
     */
    fun removeOther2(nearestObjects: List<NearestObject>?): ArrayList<NearestObject> {
        val out = ArrayList<NearestObject>()
        if (nearestObjects != null) {
            for (no in nearestObjects) {
                if (no.getClassName() != "Other2") {
                    out.add(no)
                }
            }
        }
        return out
    }

    fun hideKeyboardFrom(
        context: Context,
        view: View
    ) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not shown explicitly. The card's
        // window token identifies the window to act on.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    companion object {
        private val TAG = "POIadapter"
    }

    init {
        // Casting does not copy, so the adapter works on the caller's list object until a collapse
        // replaces it.
        this.nearestObjects = nearestObjects as ArrayList<NearestObject>
    }
}
