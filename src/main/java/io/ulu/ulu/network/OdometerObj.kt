/*
 * Request body for updateOdometer; Gson writes its id and nested vehicle object under the keys id
 * and vehicle.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/***
 * Odometer Request Object
 */
class OdometerObj {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("vehicle")
    var vehicle: VehicleOdometerObj? = null
}
