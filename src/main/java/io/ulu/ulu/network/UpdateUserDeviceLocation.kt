/*
 * Wraps one UserDeviceLocation under the JSON key user_device_location, as Gson reads or writes
 * it.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserDeviceLocation {

    @SerializedName("user_device_location")
    @Expose
    var userDeviceLocation: UserDeviceLocation? = null

}
