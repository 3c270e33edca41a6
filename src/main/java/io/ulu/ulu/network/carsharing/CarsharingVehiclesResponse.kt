/*
 * List reply for carsharing vehicles; it has no errors field, so success is the only status it
 * exposes.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarsharingVehiclesResponse {
    @SerializedName("carsharing_vehicles")
    @Expose
    var carsharingVehicles: List<CarsharingVehicle>? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
}
