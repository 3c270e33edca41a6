/*
 * Gson model of one timeslot entry: a day name, a timestamp kept as raw text, a
 * DefaultTimeSchedule and a Booking list, each null when its key is absent.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Timeslot {

    @SerializedName("bookings")
    @Expose
    var bookings: List<Booking>? = null
    @SerializedName("dayname")
    @Expose
    var dayname: String? = null
    @SerializedName("default_time_schedule")
    @Expose
    var defaultTimeSchedule: DefaultTimeSchedule? = null
    @SerializedName("timestamp")
    @Expose
    var timestamp: String? = null

}
