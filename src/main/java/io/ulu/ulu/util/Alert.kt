/*
 * Gson model of an alert, given as a type, a title and a body text, each nullable.
 */
package io.ulu.ulu.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Alert {
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("body")
    @Expose
    var body: String? = null
}
