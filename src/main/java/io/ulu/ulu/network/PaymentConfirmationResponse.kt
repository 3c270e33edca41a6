/*
 * The reply to a payment confirmation: a success flag, a status string and any Errors, each null
 * when its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentConfirmationResponse {

    @SerializedName("errors")

    @Expose
    var errors: Errors? = null
    @SerializedName("status")

    @Expose
    var status: String? = null
    @SerializedName("success")

    @Expose
    var success: Boolean? = null

}
