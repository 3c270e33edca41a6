/*
 * Maps a reply holding a success flag and the MobileDevice object sent under the "mobile_device"
 * key.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetMobileDeviceResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("mobile_device")
    @Expose
    var mobileDevice: MobileDevice? = null

}
