/*
 * Pairs the current and previous period scores with their difference, which is kept as text; the
 * class is open so that others may extend it.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PeriodScores {

    @SerializedName("current")

    @Expose
    var current: Current? = null
    @SerializedName("previous")

    @Expose
    var previous: Previous? = null
    @SerializedName("score_difference")

    @Expose
    var scoreDifference: String? = null

}
