/*
 * Gson model holding the addresses list of a reverse geocode reply, null when absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReverseGeocodeResponse {
    @SerializedName("addresses")
    @Expose
    var addresses: List<Address>? = null
}
