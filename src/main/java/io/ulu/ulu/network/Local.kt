/*
 * Gson model of one record with start, end and adjusted end times, a license plate, vehicle, area
 * and selling point identifiers, an amount with VAT, a status and a timezone. Times and money
 * amounts arrive as strings, so any arithmetic or comparison needs parsing first. Fields typed Any
 * keep whatever JSON value Gson finds, so their runtime type must be checked before use. Every
 * field is nullable and stays null when its key is missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Local {

    @SerializedName("additional_message")
    @Expose
    var additionalMessage: String? = null
    /**
     * Kept as a string, like vat, so the server's text is preserved exactly; convert it before
     * doing any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null
    @SerializedName("area_id")
    @Expose
    var areaId: String? = null
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: Long? = null
    @SerializedName("billing_entity_id")
    @Expose
    var billingEntityId: Long? = null
    @SerializedName("billing_entity_type")
    @Expose
    var billingEntityType: String? = null
    @SerializedName("country")
    @Expose
    var country: Any? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    /**
     * endTime, endTimeAdjusted and firstEndTime are independent strings; nothing here keeps them
     * consistent or chooses between them.
     */
    @SerializedName("end_time")
    @Expose
    var endTime: String? = null
    @SerializedName("end_time_adjusted")
    @Expose
    var endTimeAdjusted: String? = null
    @SerializedName("first_end_time")
    @Expose
    var firstEndTime: String? = null
    @SerializedName("id")
    @Expose
    var id: Long? = null
    /**
     * Unlike in Hotspot, lat and lon are untyped here, so Gson may store a JSON number as a Double
     * or keep a string.
     */
    @SerializedName("lat")
    @Expose
    var lat: Any? = null
    @SerializedName("license_plate")
    @Expose
    var licensePlate: String? = null
    @SerializedName("location")
    @Expose
    var location: String? = null
    @SerializedName("lon")
    @Expose
    var lon: Any? = null
    @SerializedName("max_duration_right")
    @Expose
    var maxDurationRight: Long? = null
    @SerializedName("notes")
    @Expose
    var notes: Any? = null
    @SerializedName("npr_id")
    @Expose
    var nprId: Long? = null
    @SerializedName("privacy")
    @Expose
    var privacy: String? = null
    @SerializedName("reference")
    @Expose
    var reference: Any? = null
    @SerializedName("regulation_id")
    @Expose
    var regulationId: String? = null
    @SerializedName("selling_point_id")
    @Expose
    var sellingPointId: Long? = null
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("timezone")
    @Expose
    var timezone: String? = null
    @SerializedName("type_1_end_time_remark")
    @Expose
    var type1EndTimeRemark: Any? = null
    @SerializedName("type_1_start_time_remark")
    @Expose
    var type1StartTimeRemark: Any? = null
    @SerializedName("type_2_end_time_remark")
    @Expose
    var type2EndTimeRemark: String? = null
    @SerializedName("type_3_end_time_remark")
    @Expose
    var type3EndTimeRemark: Any? = null
    @SerializedName("type_3_start_time_remark")
    @Expose
    var type3StartTimeRemark: Any? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("usage_id")
    @Expose
    var usageId: String? = null
    @SerializedName("vat")
    @Expose
    var vat: String? = null
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null

}
