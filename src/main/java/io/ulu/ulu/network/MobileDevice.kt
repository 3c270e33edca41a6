/*
 * Gson model of a mobile device record. It holds a numeric id plus the bundle id, model, platform,
 * system name, system version and push notification token as nullable strings. LoginObj pairs it
 * with a User.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileDevice {
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("bundle_id")
    @Expose
    var bundleId: String? = null
    @SerializedName("model")
    @Expose
    var model: String? = null
    @SerializedName("platform")
    @Expose
    var platform: String? = null
    @SerializedName("system_name")
    @Expose
    var systemName: String? = null
    @SerializedName("system_version")
    @Expose
    var systemVersion: String? = null
    @SerializedName("push_notification_token")
    @Expose
    var pushNotificationToken: String? = null
}
