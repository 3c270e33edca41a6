/*
 * Gson model whose fields map snake-case or hyphenated JSON keys through @SerializedName; every
 * field is nullable, so a key absent from the JSON leaves its field null.
 */
package io.ulu.ulu.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.ulu.ulu.network.AdditionalData

class Aps {
    @SerializedName("additional_data")
    @Expose
    var additionalData: AdditionalData? = null

    @SerializedName("alert")
    @Expose
    var alert: Alert? = null

    @SerializedName("badge")
    @Expose
    var badge: Long? = null

    /**
     * Read from the hyphenated "content-available" key, which has no direct Kotlin identifier
     * form.
     */
    @SerializedName("content-available")
    @Expose
    var contentAvailable: Long? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: Long? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null

}
