/*
 * Pairs a Vehicle and a MobileDevice under the keys vehicle and mobile_device; either may be null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleObj {

    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null

    @SerializedName("mobile_device")
    @Expose
    var mobileDevice: MobileDevice? = null

}
