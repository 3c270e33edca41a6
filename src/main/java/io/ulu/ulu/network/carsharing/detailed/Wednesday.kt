/*
 * Gson model of Wednesday's from and to values, kept as unparsed strings, with the same shape as
 * the other weekday classes.
 */
package io.ulu.ulu.network.carsharing.detailed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Wednesday {
    @SerializedName("from")
    @Expose
    var from: String? = null
    @SerializedName("to")
    @Expose
    var to: String? = null
}
