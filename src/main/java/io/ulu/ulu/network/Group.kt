/*
 * Gson model holding an integer score and its change; either stays null when its JSON key is
 * missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Group {
    @SerializedName("change")
    @Expose
    var change: Int? = null
    @SerializedName("score")
    @Expose
    var score: Int? = null

}
