/*
 * Gson model of a conversations reply: a list of Conversation objects and an unread_count number,
 * each null if the key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversationsResponse {
    @SerializedName("conversations")
    @Expose
    var conversations: List<Conversation>? = null
    @SerializedName("unread_count")
    @Expose
    var unreadCount: Long? = null
}
