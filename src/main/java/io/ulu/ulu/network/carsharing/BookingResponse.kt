/*
 * Envelope for a single-booking reply: the booking itself, an errors object and a success flag,
 * each null when its key is absent.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.ulu.ulu.network.Errors

class BookingResponse {
    @SerializedName("booking")
    @Expose
    var booking: Booking? = null
    @SerializedName("errors")
    @Expose
    val errors: Errors? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
}
