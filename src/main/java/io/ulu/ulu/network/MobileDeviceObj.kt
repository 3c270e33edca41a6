/*
 * Wraps a MobileDevice under a mobile_device key; null if absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileDeviceObj {

    @SerializedName("mobile_device")
    @Expose
    var mobileDevice: MobileDevice? = null

}
