/*
 * Describes one time frame. Day and times stay unparsed strings, and two limits are loosely typed.
 * Any absent key leaves its field null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeFrame {

    @SerializedName("day")
    @Expose
    var day: String? = null
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
    @SerializedName("end_time")
    @Expose
    var endTime: String? = null
    /**
     * Typed Any?, so Gson yields a Double for a JSON number, a String for text, or a map or list
     * for structured values. The same holds for the next field, so callers must check the type
     * before using either.
     */
    @SerializedName("max_duration_right")
    @Expose
    var maxDurationRight: Any? = null
    @SerializedName("min_parking_interruption")
    @Expose
    var minParkingInterruption: Any? = null
    @SerializedName("claim_right")
    @Expose
    var claimRight: Boolean? = null
    @SerializedName("fare_time_frame")
    @Expose
    var fareTimeFrame: String? = null
    @SerializedName("today")
    @Expose
    var today: Boolean? = null

}
