/*
 * Holds a reply with a success flag and a ScoresNew breakdown under "scores"; each field stays
 * null when its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreResponse {

    @SerializedName("scores")
    @Expose
    var scores: ScoresNew? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
