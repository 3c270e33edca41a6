/*
 * Gson model of one vehicle error record, mapped from snake_case JSON keys; every field is
 * nullable, so any missing key leaves its field null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleError {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    /**
     * Long rather than Int, so counts beyond the Int range still parse.
     */
    @SerializedName("count_for_period")
    @Expose
    var countForPeriod: Long? = null

    /**
     * Timestamps in this class stay raw strings; callers must parse them.
     */
    @SerializedName("last_occurrence_at")
    @Expose
    var lastOccurrenceAt: String? = null

    @SerializedName("last_odometer_change")
    @Expose
    var lastOdometerChange: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: Long? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("start_status")
    @Expose
    var startStatus: String? = null

    @SerializedName("odometer_read_at")
    @Expose
    var odometerReadAt: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * Typed Any, so Gson fills it with whatever JSON shape arrives, such as a Double for a number,
     * a map for an object, or null.
     */
    @SerializedName("user_id")
    @Expose
    var userId: Any? = null

    /**
     * Same Any typing as userId, with the same loose result.
     */
    @SerializedName("cleared_at")
    @Expose
    var clearedAt: Any? = null

    @SerializedName("vehicle_error_description")
    @Expose
    var vehicleErrorDescription: VehicleErrorDescription? = null

}
