/*
 * Maps a reply with success, message, reference, Errors and PsRight. These are StopPsResponse's
 * fields plus message and reference, but the two classes share no base type.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuccessParkingResponse {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("reference")
    @Expose
    var reference: String? = null
    @SerializedName("errors")
    @Expose
    var errors: Errors? = null
    @SerializedName("ps_right")
    @Expose
    var psRight: PsRight? = null

}
