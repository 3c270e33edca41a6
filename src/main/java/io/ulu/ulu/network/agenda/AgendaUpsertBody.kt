/*
 * Request body sending a list of agenda events under the key agenda_events.
 */
package io.ulu.ulu.network.agenda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgendaUpsertBody {
   @SerializedName("agenda_events")
   @Expose
   var agendaEvents: MutableList<AgendaModelObj> = mutableListOf()
}
