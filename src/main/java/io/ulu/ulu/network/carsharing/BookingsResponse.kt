/*
 * Envelope for a list reply; unlike BookingResponse, errors here is a plain list of strings, and
 * bookings may be null.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingsResponse {

    @SerializedName("bookings")
    @Expose
    var bookings: List<Booking>? = null
    @SerializedName("errors")
    @Expose
    val errors: List<String>? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
}
