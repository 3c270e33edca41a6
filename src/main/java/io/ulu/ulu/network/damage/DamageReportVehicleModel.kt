/*
 * Gson model of the vehicle on a damage report, given by its name and its license plate.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DamageReportVehicleModel {
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("license_plate")
    @Expose
    var licensePlate: String? = null
}
