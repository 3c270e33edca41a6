/*
 * Gson wrapper pairing a company id, kept as text, with one Conversation object from the JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversationObj {
    @SerializedName("company_id")
    @Expose
    var companyId: String? = null
    @SerializedName("conversation")
    @Expose
    var conversation: Conversation? = null
}
