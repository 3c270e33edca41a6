/*
 * Wraps the list of GlobalNotificationSetting entries with a success flag; each field is null when
 * its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GlobalNotificationResponse {
    @SerializedName("global_notification_settings")
    @Expose
     var globalNotificationSettings: List<GlobalNotificationSetting>? = null
    @SerializedName("success")
    @Expose
     var success: Boolean? = null

}
