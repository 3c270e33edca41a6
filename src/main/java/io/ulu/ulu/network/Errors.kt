/*
 * Maps each input field name to the list of messages the server reported for it, as carried by
 * FuelEventResponse.errors. Most lists are nullable and stay null when their key is absent. The
 * name, password and email lists instead start empty, so callers can test isEmpty without a null
 * check.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Errors {

    @SerializedName("area_id")
    @Expose
     var areaId: List<String>? = null
    @SerializedName("end_time")
    @Expose
     var endTime: List<String>? = null
    @SerializedName("selling_point_id")
    @Expose
     var sellingPointId: List<String>? = null
    @SerializedName("odometer")
    @Expose
     var odometer: List<String>? = null
    @SerializedName("additional_message")
    @Expose
     var additionalMessage: List<String>? = null
    @SerializedName("start_time")
    @Expose
     var startTime: List<String>? = null
    @SerializedName("id")
    @Expose
     var id: List<String>? = null
    @SerializedName("regulation_id")
    @Expose
     var regulationId: List<String>? = null
    @SerializedName("area_manager_id")
    @Expose
     var areaManagerId: List<String>? = null
    @SerializedName("booking")
    @Expose
     var booking: List<String>? = null
    @SerializedName("status")
    @Expose
     var status: List<String>? = null
    @SerializedName("licence_number")
    @Expose
     var licenceNumber: List<String>? = null
    @SerializedName("licence_plate")
    @Expose
     var licencePlate: List<String>? = null

    /**
     * Gson builds this class through its no-arg constructor, so these initialisers run and an
     * absent key leaves an empty list rather than null.
     */
    @SerializedName("lastname")
    @Expose
     var lastname: MutableList<String> = ArrayList()
    @SerializedName("firstname")
    @Expose
     var firstname: MutableList<String> = ArrayList()
    @SerializedName("password")
     @Expose
     var password: MutableList<String> = ArrayList()
    @SerializedName("password_confirmation")
    @Expose
     var passwordConfirmation: MutableList<String> = ArrayList()
    @SerializedName("email")
    @Expose
     var email: MutableList<String> = ArrayList()
    /**
     * Back to the nullable pattern: unlike password above, this list needs a null check.
     */
    @SerializedName("old_password")
    @Expose
     var oldPassword: List<String>? = null

}
