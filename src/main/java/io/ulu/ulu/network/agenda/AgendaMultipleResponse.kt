/*
 * Gson reply listing agenda events, empty when the key is absent, with optional AgendaErrors.
 */
package io.ulu.ulu.network.agenda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgendaMultipleResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("agenda_events")
    @Expose
    var agendaModelEvents: MutableList<AgendaModelObj> = mutableListOf()

    /**
     * Read-only from Kotlin; Gson fills it by reflection.
     */
    @SerializedName("errors")
    @Expose
    val errors: AgendaErrors? = null

}
