/*
 * Gson model of an odometer reading; the reading and both timestamps are kept as raw strings, so
 * callers must parse them.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleOdometerObj {

    @SerializedName("odometer")
    @Expose
    var odometer: String? = null

    @SerializedName("odometer_read_at")
    @Expose
    var odometerReadAt: String? = null

    @SerializedName("last_odometer_change")
    @Expose
    var lastOdometerChange: String? = null

}
