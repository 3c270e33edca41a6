/*
 * Describes one part of a fare split by duration, with start and end durations, an amount, a total
 * and a step size, all read by Gson from JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Part {

    @SerializedName("amount_fare_part")

    @Expose
    var amountFarePart: String? = null
    @SerializedName("end_duration")

    @Expose
    var endDuration: String? = null
    @SerializedName("start_duration")

    @Expose
    var startDuration: String? = null
    @SerializedName("step_size_fare_part")

    @Expose
    var stepSizeFarePart: Long? = null
    @SerializedName("total_amount")

    @Expose
    var totalAmount: String? = null

}
