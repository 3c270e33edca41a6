/*
 * Describes one notification type by key, name and icon, and whether it is sent as a system
 * notification, an email or an SMS.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GlobalNotificationSetting {
    @SerializedName("notification_name")
    @Expose
     var notificationName: String? = null
    /**
     * Boolean? has three states, true, false and null when the key is absent, so callers must
     * decide how null is handled instead of assuming false.
     */
    @SerializedName("send_system_notification")
    @Expose
     var sendSystemNotification: Boolean? = null
    @SerializedName("send_email")
    @Expose
     var sendEmail: Boolean? = null
    @SerializedName("send_sms")
    @Expose
     var sendSms: Boolean? = null
    @SerializedName("notification_key")
    @Expose
     var notificationKey: String? = null
    @SerializedName("id")
    @Expose
     var id: Long? = null
    @SerializedName("notification_icon")
    @Expose
     var notificationIcon: String? = null

}
