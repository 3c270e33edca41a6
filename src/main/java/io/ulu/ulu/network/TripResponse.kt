/*
 * Gson model of a trip reply; each of success, errors and trip stays null when its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TripResponse {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("errors")
    @Expose
    var errors: Errors? = null

    @SerializedName("trip")
    @Expose
    var trip: Trip? = null
}
