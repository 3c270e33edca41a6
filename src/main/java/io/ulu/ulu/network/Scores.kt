/*
 * Maps a score summary: current and previous-week scores as doubles, text fields, and a nested
 * list of Score entries.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Scores {

    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("previous_week_score")
    @Expose
    var previousWeekScore: Double? = null
    @SerializedName("score")
    @Expose
    var score: Double? = null
    /**
     * Starts as an empty list, so a missing key gives no entries rather than null.
     */
    @SerializedName("scores")
    @Expose
    var scores: List<Score> = ArrayList()
    @SerializedName("tip")
    @Expose
    var tip: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null

}
