/*
 * Gson model that carries a User together with its MobileDevice, under the user and mobile_device
 * keys.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginObj {
    @SerializedName("user")
    @Expose
    var user: User? = null
    @SerializedName("mobile_device")
    @Expose
    var mobileDevice: MobileDevice? = null
}
