/*
 * Wraps driver_location as a list of LatLngTs points, null when the key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DriverLocationObj {
    @SerializedName("driver_location")
    @Expose
     var driverLocation: List<LatLngTs>? = null

}
