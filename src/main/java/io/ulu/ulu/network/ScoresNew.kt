/*
 * Groups per-period scores under the daily, weekly, monthly and total keys, each with its own type
 * and null when absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoresNew {

    @SerializedName("daily")
    @Expose
    var daily: Daily? = null
    @SerializedName("monthly")
    @Expose
    var monthly: Monthly? = null
    @SerializedName("total")
    @Expose
    var total: Total? = null
    @SerializedName("weekly")
    @Expose
    var weekly: Weekly? = null

}
