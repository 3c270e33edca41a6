/*
 * Lists vehicles, marking the stored default one with a checked box and, when there is more than
 * one vehicle, a green border. Checking a vehicle's box saves it as the default in Paper, moves it
 * to the top of the list and posts events to refresh the list and the action bar. The info button
 * posts an event to show that vehicle.
 */
package io.ulu.ulu.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.Vehicle

class VehicleAdapter(private val context: Context, private val vehicleList: MutableList<Vehicle>) : RecyclerView.Adapter<VehicleAdapter.VehicleHolder>() {

    /**
     * Reads the default id saved under "defaultVehicle", falling back to 0 when none is stored, so
     * no row matches unless a vehicle has id 0.
     */
    private var defaultVehicle: Long? = Paper.book().read("defaultVehicle", 0L)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleHolder {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.vehicle_item, parent, false)
        return VehicleHolder(context, rowView)
    }

    override fun onBindViewHolder(holder: VehicleHolder, position: Int) {
        val vehicle: Vehicle = vehicleList[position]
        holder.titleView.text = vehicle.name

        // Prefixes the plate with a cross when hasErrors is true and a check otherwise; hasErrors
        // must not be null.
        holder.licenceView.text = String.format("%s %s", if (vehicle.hasErrors!!) "\u2716 " else "\u2714 ", vehicle.licensePlate)

        holder.radioButton.isChecked = defaultVehicle == vehicle.id

        // Makes the tapped vehicle the default one and moves it to the top of the list
        holder.radioButton.setOnClickListener {
            // The id is saved under "defaultVehicle" and the whole vehicle under "vehicle", so
            // both are kept after a restart.
            defaultVehicle = vehicle.id
            Paper.book().write("defaultVehicle", defaultVehicle)
            val tempVehicle = vehicleList[position]
            // Removing then inserting at index 0 moves the chosen vehicle to the top. The adapter
            // sends no notify call here, so the rows are redrawn only by the RefreshVehicleList
            // event's handler.
            vehicleList.removeAt(position)
            vehicleList.add(0, tempVehicle)
            Paper.book().write("vehicle", tempVehicle)
            GlobalBus.getBus().post(Events.RefreshVehicleList());
            try {
                // A failure, such as a null name or hasErrors, is caught so the default is still
                // saved and the list still reordered.
                GlobalBus.getBus().post(Events.RestoreActionBarEvent(tempVehicle.name!!, tempVehicle.hasErrors!!, recreateForVehicleErrors = true, setDefCurrentVeh = true))
            } catch (e: Exception) {

            }
        }

        holder.info.setOnClickListener {
            GlobalBus.getBus().post(Events.ShowVehicleEvent(vehicle.id))
        }

        // With one vehicle, that vehicle gets no border even when it is the default.
        if (vehicleList.size > 1 && vehicle.id == defaultVehicle) {
            holder.row.setBackgroundResource(R.drawable.border_box_green)
        } else {
            holder.row.background = holder.rowBackground
        }
    }

    override fun getItemCount(): Int {
        return vehicleList.size
    }

    inner class VehicleHolder(context: Context, rowView: View) : RecyclerView.ViewHolder(rowView) {
        val titleView: TextView = rowView.findViewById(R.id.vehicle_title)
        val licenceView: TextView = rowView.findViewById(R.id.vehicle_licence)
        val radioButton: AppCompatCheckBox = rowView.findViewById(R.id.vehicle_cb)
        val row: CardView = rowView.findViewById(R.id.row)
        /**
         * The row's first background is kept so a recycled row can lose the green border when it
         * is bound to a vehicle that is not the default.
         */
        val rowBackground = row.background
        val info: CardView = rowView.findViewById(R.id.info_button)
    }
}
