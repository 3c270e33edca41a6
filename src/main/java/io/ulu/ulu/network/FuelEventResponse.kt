/*
 * Bundles a FuelEvent, per-field Errors and a success flag; each is null when its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FuelEventResponse {
    @SerializedName("fuel_event")
    @Expose
     var fuelEvent: FuelEvent? = null
    @SerializedName("errors")
    @Expose
     var errors: Errors? = null
    @SerializedName("success")
    @Expose
     var success: Boolean? = null

}
