/*
 * Boolean switches nested in Data; each is null until set, and Gson omits null fields when
 * serializing unless it is configured to include them.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Options {
    @SerializedName("include_pickup_locations")
    @Expose
    var includePickupLocations: Boolean? = null

    @SerializedName("include_users")
    @Expose
    var includeUsers: Boolean? = null

    @SerializedName("include_vehicles")
    @Expose
    var includeVehicles: Boolean? = null

    @SerializedName("show_all_bookings")
    @Expose
    var showAllBookings: Boolean? = null

    @SerializedName("show_all_users")
    @Expose
    var showAllUsers: Boolean? = null
}
