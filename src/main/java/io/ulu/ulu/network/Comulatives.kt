/*
 * Gson model of running trip totals: count, distance sum and duration sum, all nullable Longs.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Comulatives {
    @SerializedName("trip_count")
    @Expose
    var tripCount: Long? = null
    @SerializedName("trip_distance_sum")
    @Expose
    var tripDistanceSum: Long? = null
    @SerializedName("trip_duration_sum")
    @Expose
    var tripDurationSum: Long? = null

}
