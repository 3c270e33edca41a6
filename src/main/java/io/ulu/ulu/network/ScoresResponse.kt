/*
 * Maps a reply with a success flag, Errors, Comulatives and Scores. Its "scores" key parses into
 * Scores, whereas ScoreResponse's parses into ScoresNew.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoresResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("errors")
    @Expose
    var errors: Errors? = null
    @SerializedName("comulatives")
    @Expose
    var comulatives: Comulatives? = null
    @SerializedName("scores")
    @Expose
    var scores: Scores? = null

}
