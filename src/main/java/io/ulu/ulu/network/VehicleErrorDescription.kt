/*
 * Gson model with a single nullable description string for a vehicle error.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleErrorDescription {
    @SerializedName("description")
    @Expose
    var description: String? = null
}
