/*
 * Holds a device's Bluetooth default PIN and MAC address as strings, each null when its key is
 * missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device {

    @SerializedName("bt_default_pin")
    @Expose
     var btDefaultPin: String? = null
    @SerializedName("bt_mac_address")
    @Expose
     var btMacAddress: String? = null

}
