/*
 * Gson holder for a vehicle-groups reply: a success flag and a VehicleGroup list, both null when
 * absent.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleGroupsResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("vehicle_groups")
    @Expose
    var vehicleGroups: List<VehicleGroup>? = null

}
