/*
 * Validation messages per agenda event field, vehicle, start_at and end_at; each list starts
 * empty, so a missing key reads as no errors.
 */
package io.ulu.ulu.network.agenda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgendaErrors {
    @SerializedName("vehicle")
    @Expose
    var vehicle: MutableList<String> = mutableListOf()

    @SerializedName("start_at")
    @Expose
    var startAt: MutableList<String> = mutableListOf()

    @SerializedName("end_at")
    @Expose
    var endAt: MutableList<String> = mutableListOf()
}
