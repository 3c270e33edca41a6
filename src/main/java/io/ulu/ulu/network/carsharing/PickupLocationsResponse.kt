/*
 * Gson holder for a reply carrying a success flag and a PickupLocation list; a key missing from
 * the JSON leaves its field null.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PickupLocationsResponse {

    @SerializedName("pickup_locations")
    @Expose
    var pickupLocations: List<PickupLocation>? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
