/*
 * Gson model carrying a conversation id and a message id, each left null when its JSON key is
 * absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdditionalData {

    @SerializedName("conversation_id")
    @Expose
    var conversationId: Long? = null
    @SerializedName("message_id")
    @Expose
    var messageId: Long? = null

}
