/*
 * Wraps one Hotspot under a hotspot key, null when absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotspotObj {

    @SerializedName("hotspot")
    @Expose
    var hotspot: Hotspot? = null

}
