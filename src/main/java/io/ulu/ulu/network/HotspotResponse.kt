/*
 * Server reply for a single hotspot: a success flag, the Hotspot itself and any Errors, each null
 * if omitted.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotspotResponse {

    @SerializedName("errors")
    @Expose
    var errors: Errors? = null

    @SerializedName("hotspot")
    @Expose
    var hotspot: Hotspot? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
