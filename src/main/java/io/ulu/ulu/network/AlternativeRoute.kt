/*
 * Gson model of one route option holding readable and raw time and distance, start and stop
 * locations, and the manouver list, nesting StartLocation, StopLocation and Manouver objects.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlternativeRoute {

    @SerializedName("nicetime")
    @Expose
    var niceTime: String? = null
    /**
     * The raw time and distance also arrive as strings, so numeric use needs parsing.
     */
    @SerializedName("time")
    @Expose
    var time: String? = null
    @SerializedName("nicedistance")
    @Expose
    var niceDistance: String? = null
    @SerializedName("distance")
    @Expose
    var distance: String? = null
    @SerializedName("startlocation")
    @Expose
    var startLocation: StartLocation? = null
    @SerializedName("stoplocation")
    @Expose
    var stopLocation: StopLocation? = null
    @SerializedName("manouvers")
    @Expose
    var manouvers: List<Manouver>? = null

}
