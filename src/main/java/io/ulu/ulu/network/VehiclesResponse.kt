/*
 * Gson reply listing vehicles; the list starts empty, so a missing vehicles key yields an empty
 * list, not null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehiclesResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("vehicles")
    @Expose
    var vehicles: MutableList<Vehicle> = mutableListOf()
}
