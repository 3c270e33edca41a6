/*
 * Gson model for one standings view: the group, its top_3 entry and the user's own entry, all
 * nullable.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompetitionPeriod {
    @SerializedName("group")
    @Expose
    var group: Group? = null
    @SerializedName("top_3")
    @Expose
    var top3: Top3? = null
    @SerializedName("user")
    @Expose
    var user: User? = null

}
