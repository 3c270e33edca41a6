/*
 * Gson model for competition results: a display score and icon flag, standings for the last period
 * and overall, and a message for when there are no results.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompetitionResults {
    @SerializedName("display_score")
    @Expose
    var displayScore: Long? = null
    @SerializedName("display_score_icon")
    @Expose
    var displayScoreIcon: Boolean? = null
    /**
     * The JSON key is spelled last_peroiod; SerializedName must match it exactly, while the
     * property is named lastPeriod.
     */
    @SerializedName("last_peroiod")
    @Expose
    var lastPeriod: CompetitionPeriod? = null
    @SerializedName("no_results_message")
    @Expose
    var noResultsMessage: String? = null
    @SerializedName("total_standings")
    @Expose
    var totalStandings: CompetitionPeriod? = null

}
