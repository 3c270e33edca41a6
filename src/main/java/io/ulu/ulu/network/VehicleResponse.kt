/*
 * Gson reply holding a success flag, an Errors object and one Vehicle; any absent key leaves its
 * field null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleResponse {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("errors")
    @Expose
    var errors: Errors? = null

    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null
}
