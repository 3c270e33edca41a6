/*
 * Gson model of a reply that carries a conversation, errors and a success flag, and a key absent
 * from the JSON leaves its property null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversationResponse {

    @SerializedName("conversation")
    @Expose
    var conversation: Conversation? = null
    @SerializedName("errors")
    @Expose
    var errors: Errors? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
