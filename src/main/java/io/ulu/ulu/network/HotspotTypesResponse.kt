/*
 * Reply listing HotspotType entries with a success flag; the list stays null when its key is
 * omitted.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotspotTypesResponse {

    @SerializedName("hotspot_types")
    @Expose
    var hotspotTypes: List<HotspotType>? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
