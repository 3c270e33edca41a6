/*
 * Groups routing results: the fastest route and its time, plus ordinary and alternative route
 * lists, each null when missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FullJourney {
    @SerializedName("alternativeroutes")
    @Expose
     var alternativeRoutes: List<AlternativeRoute>? = null
    @SerializedName("routes")
    @Expose
     var routes: List<Route>? = null
    @SerializedName("fastestroute")
    @Expose
     var fastestRoute: FastestRoute? = null
    /**
     * A plain Long, unlike the string time fields inside FastestRoute.
     */
    @SerializedName("fastesttime")
    @Expose
     var fastestTime: Long? = null

}
