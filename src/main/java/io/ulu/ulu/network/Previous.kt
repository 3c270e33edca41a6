/*
 * Holds the previous period's score summary as parsed by Gson: score text, star count, colour,
 * message and description, trip number, distance and duration, plus the list of CommonTripScore
 * entries.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Previous {

    @SerializedName("color")

    @Expose
    var color: String? = null
    @SerializedName("common_trip_scores")

    @Expose
    var commonTripScores: List<CommonTripScore>? = null
    @SerializedName("description")

    @Expose
    var description: String? = null
    @SerializedName("distance")

    @Expose
    var distance: Long? = null
    @SerializedName("duration")

    @Expose
    var duration: Long? = null
    /**
     * A nullable Boolean, so a missing key reads as null and not false.
     */
    @SerializedName("is_available")

    @Expose
    var isAvailable: Boolean? = null
    @SerializedName("message")

    @Expose
    var message: String? = null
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
