/*
 * Gson model that mixes text, whole-number and flag properties with a nested list of
 * CommonTripScore entries, and absent keys stay null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Current {

    @SerializedName("color")
    @Expose
    var color: String? = null
    /**
     * Gson maps a JSON array element by element into CommonTripScore objects, and a missing key
     * gives null rather than an empty list.
     */
    @SerializedName("common_trip_scores")
    @Expose
    var commonTripScores: List<CommonTripScore>? = null
    @SerializedName("distance")
    @Expose
    var distance: Long? = null
    @SerializedName("duration")
    @Expose
    var duration: Long? = null
    @SerializedName("is_available")
    @Expose
    var isAvailable: Boolean? = null
    @SerializedName("score")
    @Expose
    var score: String? = null
    @SerializedName("stars")
    @Expose
    var stars: Long? = null
    @SerializedName("trip_no")
    @Expose
    var tripNo: Long? = null

}
