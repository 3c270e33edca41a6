/*
 * Gson model of a conversation: its messages, a summary of the last message, and read state.
 * Timestamps are kept as the strings received, so any parsing is left to the code that reads them.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Conversation {
    @SerializedName("display_class")
    @Expose
    var displayClass: String? = null
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("last_message_content")
    @Expose
    var lastMessageContent: String? = null
    @SerializedName("last_message_created_at")
    @Expose
    var lastMessageCreatedAt: String? = null
    @SerializedName("last_message_sender")
    @Expose
    var lastMessageSender: String? = null
    @SerializedName("messages")
    @Expose
    var messages: List<Message>? = null
    /**
     * A list separate from messages, filled only when the JSON has this key.
     */
    @SerializedName("messages_attributes")
    @Expose
    var messagesAttributes: List<MessagesAttribute>? = null
    @SerializedName("read")
    @Expose
    var read: Boolean? = null
    /**
     * Stored as text, so sorting on it without parsing compares strings, not times.
     */
    @SerializedName("sort_time_at")
    @Expose
    var sortTimeAt: String? = null
    /**
     * Kept independently of read; the model does not tie the two together.
     */
    @SerializedName("unread_count")
    @Expose
    var unreadCount: Long? = null

}
