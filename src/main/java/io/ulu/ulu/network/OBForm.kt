/*
 * Carries a vehicle id that Gson writes and reads under vehicle_id; formDate has no Gson
 * annotations.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OBForm {
    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: Long? = null

    var formDate: String? = null
}
