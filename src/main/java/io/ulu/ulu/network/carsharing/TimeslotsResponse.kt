/*
 * Gson holder for a timeslots reply: a success flag and a list of Timeslot entries, both null when
 * absent.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeslotsResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("timeslots")
    @Expose
    var timeslots: List<Timeslot>? = null

}
