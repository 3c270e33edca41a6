/*
 * Gson wrapper holding a single Vehicle under the key vehicle.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WithoutDevice {

    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null

}
