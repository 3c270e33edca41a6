/*
 * Gson model for a history reply: a success flag plus a list of History entries.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HistoryResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    /**
     * Starts as an empty list, so a reply without a history key leaves an empty list here rather
     * than null.
     */
    @SerializedName("history")
    @Expose
    var history: List<io.ulu.ulu.network.History> = ArrayList()

}
