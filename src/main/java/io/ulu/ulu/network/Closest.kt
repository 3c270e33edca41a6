/*
 * Gson model grouping nearby results into lists of parking points, gas stations and points of
 * interest, each null when its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Closest {

    @SerializedName("parking_points")
    @Expose
    var parkingPoints: List<ParkingPoint>? = null
    @SerializedName("gas_stations")
    @Expose
    var gasStations: List<GasStation>? = null
    /**
     * Elements are untyped, so Gson gives generic maps or primitives for each item.
     */
    @SerializedName("points_of_interest")
    @Expose
    var pointsOfInterest: List<Any>? = null

}
