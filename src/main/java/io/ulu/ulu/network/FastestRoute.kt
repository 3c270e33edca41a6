/*
 * Describes one route: distance and time, each given raw and as a nice_ variant, all as strings,
 * plus a Manouver list and the start and stop locations.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FastestRoute {
    @SerializedName("nice_distance")
    @Expose
    var niceDistance: String? = null
    /**
     * Kept as a String, so callers must parse it before doing arithmetic; the same holds for time
     * below.
     */
    @SerializedName("distance")
    @Expose
    var distance: String? = null
    @SerializedName("nice_time")
    @Expose
    var niceTime: String? = null
    /**
     * SerializedName fixes the JSON key, so the property can be renamed without breaking parsing,
     * but the key string must match the server exactly.
     */
    @SerializedName("manouvers")
    @Expose
    var manouvers: List<Manouver>? = null
    @SerializedName("start_location")
    @Expose
    var startLocation: StartLocation? = null
    @SerializedName("time")
    @Expose
    var time: String? = null
    @SerializedName("stop_location")
    @Expose
    var stopLocation: StopLocation? = null

}
