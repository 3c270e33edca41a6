/*
 * Shows one vehicle's details from locally cached Paper data, lets the user delete a vehicle, and
 * lets them correct its odometer through a dialog. The hosting activity must implement Callbacks,
 * which onAttach checks. onCreateView then picks the vehicle from the cached "vehicles" list by
 * the "vehicleId" argument, or takes the cached "vehicle" entry when no positive id is given, and
 * fills the views. Taps go through onClick: delete sends a delete request, then refreshes the
 * cached list and pops the back stack. Tapping the odometer opens EditOdometerDialog, whose result
 * comes back in onFinishEditDialog and is sent by updateOdometer. The vehicle, odometerValue and
 * the odometer label are shared state that these steps read and overwrite.
 */
package io.ulu.ulu.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.OdometerObj
import io.ulu.ulu.network.OdometerResponse
import io.ulu.ulu.network.Vehicle
import io.ulu.ulu.network.VehicleOdometerObj
import io.ulu.ulu.network.VehicleResponse
import io.ulu.ulu.network.VehiclesResponse
import io.ulu.ulu.util.Utils
import io.ulu.ulu.util.ViewUtils
import java.io.IOException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
* A fragment representing a single Vehicle detail screen.
*/
class VehicleDetailFragment : Fragment(), View.OnClickListener, EditOdometerDialog.EditOdometerDialogListener {
    /**
     * Set in onCreateView and read with !! by every click and dialog handler, so those handlers
     * assume onCreateView has already run.
     */
    private var vehicle: Vehicle? = null
    /**
     * 0 means no id was given, and onCreateView then falls back to the single cached "vehicle"
     * entry.
     */
    private var vehicleId: Long = 0
    private var mCallbacks: Callbacks? = null
    private var mListener: EditOdometerDialog.EditOdometerDialogListener? = null
    private var odometer: TextView? = null
    /**
     * Odometer in kilometres, filled from the cached meter value divided by 1000. For example,
     * 123456 m gives 123, because the integer division drops the remainder. It is passed to the
     * dialog and replaced by each accepted edit.
     */
    private var odometerValue: Long? = null
    private var odometer_edit: EditText? = null
    /**
     * Taken from Utils.api in onCreate; every request in this fragment goes through it.
     */
    private var api: NetService.Api? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement Callbacks fails this cast, and the exception is
            // rethrown with a clearer message, so attaching to such an activity stops here.
            mCallbacks = context as Callbacks?
        } catch (cce: ClassCastException) {
            throw ClassCastException("Activity must implement VehicleDetailCallbacks.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = Utils.api
        // Posted on the global bus so the activity's action bar shows the vehicle information
        // title as soon as the fragment is created.
        val event = Events.RestoreActionBarEvent(getString(R.string.vehicle_information),
                false, true)
        GlobalBus.getBus().post(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_vehicle_details, container, false)
        val standardBar: View = rootView.findViewById(R.id.standard_bar)
        val realDevice: View = rootView.findViewById(R.id.realdevice_bar)
        val cb: AppCompatCheckBox = rootView.findViewById(R.id.vehicle_cb)
        val vehicleTitle: TextView = rootView.findViewById(R.id.vehicle_title)
        val vehicleLicense: TextView = rootView.findViewById(R.id.vehicle_licence)
        val fuelLevel: ProgressBar = rootView.findViewById(R.id.fuel_level)
        val batteryLevel: TextView = rootView.findViewById(R.id.battery_level)
        odometer = rootView.findViewById(R.id.odometer)
        odometer_edit = rootView.findViewById(R.id.odometer_edit)
        val make: TextView = rootView.findViewById(R.id.make)
        val model: TextView = rootView.findViewById(R.id.model)
        val engineType: TextView = rootView.findViewById(R.id.engine_type)
        val year: TextView = rootView.findViewById(R.id.year)
        val vin: TextView = rootView.findViewById(R.id.vin)
        val error: TextView = rootView.findViewById(R.id.error)
        val vinHolder: View = rootView.findViewById(R.id.vin_holder)
        val engineTypeHolder: View = rootView.findViewById(R.id.engine_type_holder)
        val licensePlate = rootView.findViewById<TextView>(R.id.licence_plate)
        val deleteVehicle: Button = rootView.findViewById(R.id.delete_vehicle)
        val pencil: ImageView = rootView.findViewById(R.id.pencil)
        // The fragment is the click listener for the delete button and the odometer label, and
        // onClick tells them apart by view id.
        deleteVehicle.setOnClickListener(this)
        if (odometer != null) (odometer as TextView).setOnClickListener(this)
        if (odometer_edit != null) odometer_edit!!.setOnClickListener(this)
        if (arguments != null) {
            // A missing key yields 0L, which selects the cached single-vehicle fallback below.
            vehicleId = arguments!!.getLong("vehicleId", 0L)
        }

        // Show the vehicle content.
        vehicle = null
        if (vehicleId > 0) {
            // Linear search of the cached list by id; vehicle stays null when no entry matches.
            for (v in Paper.book().read<List<Vehicle>>("vehicles")) {
                if (v.id != null && v.id == vehicleId) {
                    vehicle = v
                    break
                }
            }
        } else {
            vehicle = Paper.book().read("vehicle")
        }
        // Dongle vehicles have the delete button hidden, both bars shown and the activity title
        // set to the vehicle name. Other vehicles hide the dongle bar and the engine type and VIN
        // rows, and get an empty title.
        if (vehicle!!.hasDongle!!) {
            deleteVehicle.visibility = View.GONE
            ViewUtils.showView(realDevice)
            ViewUtils.showView(standardBar)
            mCallbacks!!.setVehicleDetailVisible(vehicle!!.name, false)
        } else {
            ViewUtils.showView(standardBar)
            ViewUtils.hideView(realDevice, engineTypeHolder, vinHolder)
            mCallbacks!!.setVehicleDetailVisible("", false)
        }
        // Only the first error's description is shown; a null anywhere in that chain lands in the
        // catch and shows the fallback text.
        if (vehicle!!.vehicleErrors.size > 0) {
            try {
                error.text = vehicle!!.vehicleErrors[0]!!.vehicleErrorDescription!!.description
            } catch (e: Exception) {
                error.text = "Unknown error"
            }
        }

        Timber.d(Utils.gson.toJson(vehicle))
        cb.isChecked = true
        vehicleTitle.text = vehicle!!.name
        vehicleLicense.text = vehicle!!.licensePlate
        try {
            // fuelLevel is treated as a fraction, so 0.42 gives progress 42; a null level is
            // caught and shows 0.
            fuelLevel.progress = (vehicle!!.fuelLevel!! * 100).toInt()
        } catch (ex: Exception) {
            fuelLevel.progress = 0
        }
        batteryLevel.text = vehicle!!.batteryLevel.toString() + ""
        if (odometer != null) {
            // The label is formatted from the raw meter value by Utils.getDistanceString, and is
            // left empty when the fragment is detached.
            odometer!!.text = if (context ==
                    null) null else Utils.getDistanceString(context!!, vehicle!!.odometer)
        }
        // Odometer is stored in meters
        odometerValue = vehicle!!.odometer!! / 1000
        if (odometer_edit != null) odometer_edit!!.setText(
                if (context == null) null else Utils.getDistanceString(context!!, vehicle!!.odometer))
        make.text = vehicle!!.make
        model.text = vehicle!!.model
        engineType.text = vehicle!!.enginetype
        year.text = vehicle!!.modelyear.toString() + ""
        vin.text = vehicle!!.vin.toString() + ""
        licensePlate.text = vehicle!!.licensePlate.toString() + ""
        ViewUtils.showView(pencil)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Re-reads vehicleId, with Utils.defaultVehicle as the default when the argument key is
        // absent. requireArguments throws when there are no arguments at all; that is caught, and
        // vehicleId keeps its old value.
        val vehicleId = Utils.defaultVehicle
        try {
            // This runs after onCreateView, so it only affects later requests that fall back to
            // vehicleId when vehicle.id is null.
            this.vehicleId = requireArguments().getLong("vehicleId", vehicleId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A callback interface that all activities containing this fragment must
     * implement.
     */
    interface Callbacks {
        /**
         * Called once from onCreateView with the vehicle name for dongle vehicles and an empty
         * string otherwise; hasErrors is always passed as false there.
         */
        fun setVehicleDetailVisible(title: String?, hasErrors: Boolean)
        fun restoreActionBar()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Edits are allowed only when obdEngineState is exactly 0; any other value, null
            // included, shows an error notification anchored to the label.
            R.id.odometer -> if (vehicle!!.obdEngineState == 0L) {
                showEditDialog()
            } else {
                if (context == null) return
                Utils.raiseErrorNotification(context!!, odometer,
                        getString(R.string.you_cannot_change_odometer_while_driving), 0)
            }
            R.id.delete_vehicle -> deleteCurrentVehicle()
        }
    }

    private fun deleteCurrentVehicle() {
        // Only vehicles with a positive id are deleted. The request uses vehicle.id.
        if (vehicle!!.id!! > 0) {
            // Each callback below hides the progress fragment again, whether the request succeeded
            // or failed.
            GlobalBus.getBus().post(Events.ShowProgressFragment())
            // The Authorization value is built from the stored access token, the same way in every
            // request here.
            val token = "Token token=" + Paper.book().read<String>("accessToken")
            val queryMap = Utils.standardQuery
            api!!.deleteVehicle(token, vehicle!!.id!!, queryMap).enqueue(object : Callback<VehicleResponse?> {
                override fun onResponse(call: Call<VehicleResponse?>, response: Response<VehicleResponse?>) {
                    // A null body, as Retrofit gives for a non-2xx response, is only logged, so
                    // the screen stays open.
                    val vehicleResponse = response.body()
                    GlobalBus.getBus().post(Events.HideProgressFragment())
                    if (vehicleResponse != null) {
                        getVehicles()
                    } else {
                        Timber.tag("change notin").d("onResponse: not")
                    }
                }

                override fun onFailure(call: Call<VehicleResponse?>, t: Throwable) {
                    t.printStackTrace()
                    GlobalBus.getBus().post(Events.HideProgressFragment())
                    Timber.tag("change").d("onFailure: failure")
                }
            })
        }


    }

    /**
     * Replaces the cached "vehicles" list with the server's list, so the deleted vehicle no longer
     * appears, and then leaves this screen.
     */
    private fun getVehicles() {
        val token = "Token token=" + Paper.book().read<String>("accessToken")
        val queryMap = Utils.standardQuery

        api!!.vehicles(token, queryMap).enqueue(object : Callback<VehiclesResponse?> {
            override fun onResponse(call: Call<VehiclesResponse?>, response: Response<VehiclesResponse?>) {
                if (response.isSuccessful) {
                    val vehicles: List<Vehicle> = response.body()!!.vehicles
                    Paper.book().write("vehicles", vehicles)

                    try {
                        // Any exception from popBackStack, including a detached fragment's null
                        // activity, is swallowed.
                        activity!!.supportFragmentManager.popBackStack()
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // On an unsuccessful response the cache is left unchanged and the screen
                        // stays open.
                        Timber.tag("er").d(response.errorBody()!!.string())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<VehiclesResponse?>, t: Throwable) {
                t.printStackTrace()
                try {
                    // A network failure still pops the back stack, even though the cached list was
                    // not refreshed.
                    activity!!.supportFragmentManager.popBackStack()
                } catch (e: Exception) {
                }
                Timber.tag("failure").d("in vehicles")
            }
        })
    }

    private fun showEditDialog() {
        // Requires odometerValue, which onCreateView sets; the target fragment lets the dialog
        // call onFinishEditDialog on this fragment.
        val fm = activity!!.supportFragmentManager
        val editOdometerDialog = EditOdometerDialog()
        editOdometerDialog.setTargetFragment(this, 0)
        val args = Bundle()
        args.putLong("odometerValue", odometerValue!!)
        editOdometerDialog.arguments = args
        editOdometerDialog.show(fm, "fragment_edit_odometer")
    }

    override fun onFinishEditDialog(inputText: String) {
        // inputText is a kilometre count; a non-numeric string makes toLong throw here.
        odometer!!.text = if (context ==
                null) null else Utils.getDistanceString(context!!, inputText.toLong())
        // updateOdometer overwrites this label text with its own "<value> km" form right away.
        updateOdometer(inputText)
    }

    private fun updateOdometer(inputText: String) {
        // When the parking time is unknown, now is used, and that always fails the ten-minute
        // check below.
        val parkedAt: DateTime = if (vehicle!!.parkedAt != null) {
            DateTime(vehicle!!.parkedAt).withZone(DateTimeZone.UTC)
        } else {
            DateTime().withZone(DateTimeZone.UTC)
        }
        // Kept so the label and odometerValue can be rolled back when the edit is rejected or the
        // request fails.
        val previousValue = odometerValue
        odometerValue = inputText.toLong()
        // The label shows the typed value before the parking check; it is restored when no
        // request is sent.
        odometer!!.text = "$odometerValue km"
        val token = "Token token=" + Paper.book().read<String>("accessToken")
        val queryMap = Utils.standardQuery
        Timber.tag("query").d(queryMap.toString())
        val vehicleOdometer = VehicleOdometerObj()
        // Appending "000" turns kilometres into meters as text, so "123" becomes "123000"; the
        // same value goes into the query and the request body.
        queryMap["vehicle[odometer]"] = inputText + "000"
        vehicleOdometer.odometer = inputText + "000"
        // The odometer may only be changed 10 minutes after parking
        val tenMinutesAgo = DateTime().withZone(DateTimeZone.UTC).minusMinutes(10)
        // Example: parked at 12:05 and edited at 12:12 gives a cutoff of 12:02; the parking time
        // is later, so the edit is rejected and rolled back. A vehicle parked at 11:50 passes.
        if (parkedAt.isAfter(tenMinutesAgo)) {
            odometerValue = previousValue
            odometer!!.text = "$previousValue km"
            if (context == null) return
            Utils.raiseErrorNotification(context!!, odometer,
                    getString(R.string.odometer_can_be_changed_minutes_after_parking), 0)
            return
        }
        // The read-at time is stamped as the ten-minute cutoff, not the current time, and is
        // formatted as "yyyy-MM-dd HH:mm:ss.SSS" in UTC.
        queryMap["vehicle[odometer_read_at]"] = tenMinutesAgo.toString("yyyy-MM-dd HH:mm:ss.SSS")
                .replace("T", " ").replace("Z", "")
        vehicleOdometer.odometerReadAt = tenMinutesAgo.toString("yyyy-MM-dd HH:mm:ss.SSS")
                .replace("T", " ").replace("Z", "")
        Timber.tag("now").d(queryMap.toString())
        // The last-change time uses the vehicle's own updatedOdometerAt when known, and otherwise
        // the same cutoff as the read-at time.
        if (vehicle!!.updatedOdometerAt != null) {
            val lastOdometerChange: DateTime = DateTime(vehicle!!.updatedOdometerAt).withZone(DateTimeZone.UTC)
            queryMap["vehicle[last_odometer_change]"] = lastOdometerChange.toString("yyyy-MM-dd HH:mm:ss.SSS")
                    .replace("T", " ").replace("Z", "")
            vehicleOdometer.lastOdometerChange = lastOdometerChange.toString("yyyy-MM-dd HH:mm:ss.SSS")
                    .replace("T", " ").replace("Z", "")
        } else {
            queryMap["vehicle[last_odometer_change]"] = tenMinutesAgo.toString("yyyy-MM-dd HH:mm:ss.SSS")
                    .replace("T", " ").replace("Z", "")
            vehicleOdometer.lastOdometerChange = tenMinutesAgo.toString("yyyy-MM-dd HH:mm:ss.SSS")
                    .replace("T", " ").replace("Z", "")
        }
        Timber.tag("now").d(queryMap.toString())
        Timber.tag("edit odometer").w(queryMap.toString())
        // Vehicles with a positive tripNo are sent through updateOdometer with both the query and
        // a body object; the others go through updateVehicle with the query only.
        if (vehicle!!.tripNo!! > 0) {
            val odometerObj = OdometerObj()
            odometerObj.vehicle = vehicleOdometer
            // vehicleId is used only when the vehicle has no id of its own.
            odometerObj.id = (vehicle!!.id ?: vehicleId).toString()
            Timber.i(Utils.gson.toJson(odometerObj))
            api!!.updateOdometer(token, vehicle!!.id ?: vehicleId, queryMap, odometerObj)
                    .enqueue(object : Callback<OdometerResponse?> {
                        override fun onResponse(call: Call<OdometerResponse?>, response: Response<OdometerResponse?>) {
                            val odometerResponse = response.body()
                            // The success notification needs a body; a null body or a network
                            // failure is only logged, and the label keeps the new value.
                            if (odometerResponse != null) {
                                Timber.i(Utils.gson.toJson(odometerResponse))
                                Timber.d("success")
                                if (context == null) return
                                Utils.raiseSuccessNotification(context!!, odometer,
                                        getString(R.string.success))
                            } else {
                                Timber.d("fail")
                            }
                        }

                        override fun onFailure(call: Call<OdometerResponse?>, t: Throwable) {
                            Timber.d("fail")
                            t.printStackTrace()
                        }
                    })
        } else {
            api!!.updateVehicle(token, vehicle!!.id ?: vehicleId, queryMap).enqueue(object : Callback<VehiclesResponse?> {
                override fun onResponse(call: Call<VehiclesResponse?>, response: Response<VehiclesResponse?>) {
                    val vehicleResponse = response.body()
                    if (vehicleResponse != null) {
                        // A success flag of false shows nothing and keeps the new value on screen.
                        if (vehicleResponse.success!!) {
                            Timber.tag("s").wtf("%s", vehicleResponse.vehicles.size.toString())
                            if (context == null) return
                            Utils.raiseSuccessNotification(context!!, odometer,
                                    getString(R.string.success))
                        }
                    } else {
                        try {
                            Timber.d(response.errorBody()!!.string())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<VehiclesResponse?>, t: Throwable) {
                    t.printStackTrace()
                    // A network failure restores the value captured before the edit and shows the
                    // exception message, or its string form when the message is null.
                    odometerValue = previousValue
                    odometer!!.text = "$previousValue km"
                    if (context == null) return
                    Utils.raiseErrorNotification(context!!, odometer, t.message ?: t.toString(), 0)
                }
            })
        }
    }
}
