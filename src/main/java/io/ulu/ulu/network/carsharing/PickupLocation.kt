/*
 * Named pickup point with an address and a radius; lat and lon are Any?, so Gson yields a Double
 * for a JSON number and a String for quoted text.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PickupLocation {
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("lat")
    @Expose
    var lat: Any? = null
    @SerializedName("lon")
    @Expose
    var lon: Any? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("radius")
    @Expose
    var radius: Int? = null
}
