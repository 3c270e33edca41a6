/*
 * Gson model with the same content and sender keys as Message, declared as its own type.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessagesAttribute {
    @SerializedName("content")
    @Expose
    var content: String? = null
    @SerializedName("sender")
    @Expose
    var sender: String? = null
}
