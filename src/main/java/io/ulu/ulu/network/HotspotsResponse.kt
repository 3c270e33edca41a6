/*
 * Reply carrying a list of Hotspot objects and a success flag; the list stays null if missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotspotsResponse {

    @SerializedName("hotspots")
    @Expose
    var hotspots: List<Hotspot>? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
