/*
 * Payload carried under the "data" key of CarsharingDataObj: counts, ids, dates as strings and a
 * nested Options block of flags.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("carsharing_pickup_location_id")
    @Expose
    var carsharingPickupLocationId: Int? = null

    @SerializedName("daterange")
    @Expose
    var daterange: String? = null

    @SerializedName("days")
    @Expose
    var days: Int? = null

    @SerializedName("first_day")
    @Expose
    var firstDay: String? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("options")
    @Expose
    var options: Options? = null

    @SerializedName("user_groups")
    @Expose
    var userGroups: Int? = null

    @SerializedName("vehicle_groups")
    @Expose
    var vehicleGroups: Int? = null

    /**
     * String here, unlike the Int ids beside it, so a numeric JSON vehicle_id is read as its text.
     */
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: String? = null

    @SerializedName("vehicles")
    @Expose
    var vehicles: Int? = null

    @SerializedName("week")
    @Expose
    var week: Int? = null
}
