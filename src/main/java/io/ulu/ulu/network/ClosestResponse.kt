/*
 * Gson response wrapper pairing a success flag with the nested Closest result, either null when
 * absent from the JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClosestResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("closest")
    @Expose
    var closest: Closest? = null

}
