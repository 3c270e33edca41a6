/*
 * Maps a reply with a success flag, Errors and a PsRight under "ps_right", each null when absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StopPsResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("errors")
    @Expose
    var errors: Errors? = null
    @SerializedName("ps_right")
    @Expose
    var psRight: PsRight? = null

}
