/*
 * Top-level reply holding a success flag, an errors object and the ps_right payload; any of them
 * may be null, so check each before use.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PsRightResponse {

    @SerializedName("errors")
    @Expose
    var errors: Errors? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("ps_right")
    @Expose
    var psRight: PsRight? = null
}
