/*
 * Pairs a success flag with CompetitionResults; each stays null when its key is missing from the
 * JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DrivingCompetitionResultsResponse {
    @SerializedName("results")
    @Expose
     var results: CompetitionResults? = null
    @SerializedName("success")
    @Expose
     var success: Boolean? = null

}
