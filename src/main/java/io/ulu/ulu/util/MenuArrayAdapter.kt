/*
 * Builds the rows of a menu list from an array of labels, giving each row position a fixed icon.
 * Callers set flags through the setters, and each getView call reads them to decide whether a row
 * uses the empty placeholder layout. Because icons are tied to positions rather than labels,
 * reordering the values array changes which icon each label gets.
 */
package io.ulu.ulu.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.ulu.ulu.R

class MenuArrayAdapter(private val oldContext: Context, private val values: Array<String>) :
    ArrayAdapter<String>(oldContext, -1, values) {

    private var agendaFeature = false

    private var selected = 0

    fun setSelected(id: Int) {
        this.selected = id
    }

    private var deviceStatus = false

    fun setDeviceStatus(isReal: Boolean) {
        this.deviceStatus = isReal
    }

    private var nullVehicle = false

    fun setNullVehicle(isNull: Boolean) {
        this.nullVehicle = isNull
    }

    /**
     * Starts true, so position 6 stays hidden until setNoCarsharing(false) is called.
     */
    private var noCarsharing = true

    fun setNoCarsharing(noCarsharing: Boolean) {
        this.noCarsharing = noCarsharing
    }

    private var drivingBehaviour = false;

    fun setDrivingBehaviour(drivingBehaviour: Boolean) {
        this.drivingBehaviour = drivingBehaviour
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Hidden entries get the empty row layout
        var rowView = inflater.inflate(R.layout.menu_item, parent, false)
        // Position 3 shows only when both deviceStatus and drivingBehaviour are true; either flag
        // alone being false swaps in the placeholder.
        if (!deviceStatus && position == 3)
            rowView = inflater.inflate(R.layout.menu_item_null, parent, false)
        if(!drivingBehaviour && position == 3)
            rowView = inflater.inflate(R.layout.menu_item_null, parent, false)
        if (noCarsharing && position == 6)
            rowView = inflater.inflate(R.layout.menu_item_null, parent, false)


        // The placeholder layout must also contain the icon and text1 ids, since these lookups run
        // for hidden rows too.
        val iconView = rowView.findViewById<TextView>(R.id.icon)
        val textView = rowView.findViewById<TextView>(R.id.text1)
        textView.text = values[position]

        val s = values[position]

        // Change icon based on position
        when (position) {
            0 -> {
                iconView.text = context.getString(R.string.iconview_map)
            }
            1 -> iconView.text = context.getString(R.string.iconview_calendar)
            2 -> {
                // The background drawable supplies the picture here, so the text holds no icon
                // glyph.
                iconView.text = " "
                iconView.background = ContextCompat.getDrawable(context, R.drawable.inset_car_icon)
            }
            3 -> iconView.text = context.getString(R.string.iconview_statistics)
            4 -> iconView.text = context.getString(R.string.iconview_email)
            5 -> iconView.text = context.getString(R.string.iconview_settings)
            6 -> {
                iconView.text = ""
                iconView.background = ContextCompat.getDrawable(context, R.drawable.inset_carsharing_icon)
            }
            // Positions 7 and 8 reuse the calendar icon, and any position from 9 up falls back to
            // the letter i.
            7 -> iconView.text = context.getString(R.string.iconview_calendar)
            8 -> iconView.text = context.getString(R.string.iconview_calendar)
            else -> iconView.text = "i"
        }

        return rowView

    }
}
