/*
 * Gson model of one device location fix. The coordinates, the created_at timestamp and the
 * horizontal and vertical accuracy all travel as strings, so any parsing happens outside this
 * class.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDeviceLocation {
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null
    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("horizontal_accuracy")
    @Expose
    var horizontalAccuracy: String? = null
    @SerializedName("vertical_accuracy")
    @Expose
    var verticalAccuracy: String? = null
}
