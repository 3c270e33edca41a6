/*
 * Parsed reply to updateOdometer, holding the success flag, errors, updated vehicle and correction
 * trip. Each field stays null when the JSON lacks its key.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Odometer response object
 */
class OdometerResponse {

    @Expose
    @SerializedName("errors")
    var errors: VehicleError? = null
        /**
         * Gson fills fields by reflection, so this private setter does not stop parsing; it only
         * stops Kotlin callers from reassigning errors.
         */
        private set

    @Expose
    @SerializedName("success")
    var success: Boolean? = null

    @Expose
    @SerializedName("vehicle")
    var vehicle: Vehicle? = null

    @Expose
    @SerializedName("correction_trip")
    var correctionTrip: CorrectionTrip? = null
}
