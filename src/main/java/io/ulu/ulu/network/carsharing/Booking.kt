/*
 * Holds one carsharing booking as Gson maps it from JSON, with each property bound to the
 * snake_case key named in its SerializedName. BookingResponse carries one of these and
 * BookingsResponse carries a list. Every property is nullable and starts as null, so a key that is
 * missing from the payload or sent as JSON null stays null, and callers must check before use.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.ulu.ulu.network.Vehicle

class Booking {
    @SerializedName("carsharing_dropoff_location_id")
    @Expose
    var carsharingDropoffLocationId: Int? = null
    @SerializedName("carsharing_pickup_location_id")
    @Expose
    var carsharingPickupLocationId: Int? = null
    @SerializedName("carsharing_vehicle_group_id")
    @Expose
    var carsharingVehicleGroupId: Int? = null
    @SerializedName("daterange")
    @Expose
    var daterange: String? = null
    @SerializedName("entity_id")
    @Expose
    var entityId: String? = null
    @SerializedName("entity_type")
    @Expose
    var entityType: String? = null
    @SerializedName("from")
    @Expose
    var from: String? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("notes")
    @Expose
    var notes: String? = null
    @SerializedName("send_notification")
    @Expose
    var sendNotification: Boolean? = null
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("stop_time")
    @Expose
    var stopTime: String? = null
    @SerializedName("to")
    @Expose
    var to: String? = null
    @SerializedName("user_id")
    @Expose
    var userId: String? = null
    /**
     * Filled from a nested JSON object with the shared Vehicle model, while vehicleId below
     * carries the id as a separate number.
     */
    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null
    /**
     * Declared Long here, so an id beyond Int range still parses.
     */
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null
}
