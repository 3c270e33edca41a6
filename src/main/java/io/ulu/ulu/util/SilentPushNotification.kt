/*
 * Gson model for a silent push payload whose only field is aps.
 */
package io.ulu.ulu.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SilentPushNotification {
    @Expose
    @SerializedName("aps")
    var aps: Aps? = null
}
