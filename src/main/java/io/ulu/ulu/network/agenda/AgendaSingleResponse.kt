/*
 * Gson reply carrying one agenda event, a success flag and an AgendaErrors block; any absent key
 * leaves its field null.
 */
package io.ulu.ulu.network.agenda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgendaSingleResponse {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("agenda_event")
    @Expose
    var agendaModelEvent: AgendaModelObj? = null

    @SerializedName("errors")
    @Expose
    val errors: AgendaErrors? = null
}
