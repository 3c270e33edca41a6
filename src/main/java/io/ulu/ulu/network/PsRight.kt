/*
 * Gson reads the JSON object under the ps_right key of PsRightResponse into these typed
 * properties, one per key named in each SerializedName annotation. Every property starts null and
 * stays null when its key is absent or null, so readers must null-check each one. No logic or
 * validation runs here, and timestamps stay as the raw strings the server sent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PsRight {

    /**
     * Float keeps only about seven significant digits, so large or finely divided amounts lose
     * precision when read.
     */
    @SerializedName("amount")
    @Expose
    var amount: Float? = null
    /**
     * All the time fields in this class are kept as strings; nothing here parses or compares them,
     * so date and time zone handling is left to callers.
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
    @SerializedName("lat")
    @Expose
    var lat: Float? = null
    @SerializedName("lon")
    @Expose
    var lon: Float? = null
    @SerializedName("max_duration_right")
    @Expose
    var maxDurationRight: Long? = null
    @SerializedName("notes")
    @Expose
    var notes: String? = null
    @SerializedName("privacy")
    @Expose
    var privacy: String? = null
    /**
     * Declared as List<Any>, so Gson fills it with its generic types (maps for objects, doubles
     * for numbers) rather than PsRightSpecificCalc instances; callers must convert the entries
     * themselves.
     */
    @SerializedName("ps_right_specific_calcs")
    @Expose
    var psRightSpecificCalcs: List<Any>? = null
    @SerializedName("reference")
    @Expose
    var reference: Long? = null
    @SerializedName("sort_time_at")
    @Expose
    var sortTimeAt: String? = null
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    /**
     * Any? fields take whatever JSON shape arrives: Gson yields a String, Double, Boolean, list or
     * map, so callers must check the runtime type before use.
     */
    @SerializedName("time_active")
    @Expose
    var timeActive: Any? = null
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
    @SerializedName("vat")
    @Expose
    var vat: String? = null

    @SerializedName("area_id")
    @Expose
    var areaId: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("display_class")
    @Expose
    var displayClass: String? = null

    /**
     * Gson builds this nested object from the declared type; a missing key leaves it null.
     */
    @SerializedName("info_provider")
    @Expose
    var infoProvider: InfoProvider? = null

    @SerializedName("license_plate")
    @Expose
    var licensePlate: String? = null

    @SerializedName("local")
    @Expose
    var local: Local? = null

    @SerializedName("regulation_id")
    @Expose
    var regulationId: String? = null

    @SerializedName("usage_id")
    @Expose
    var usageId: String? = null
    @SerializedName("location")
    @Expose
    var location: String? = null
    @SerializedName("info")
    @Expose
    var info: Any? = null
    @SerializedName("duration")
    @Expose
    var duration: Long? = null
    @SerializedName("currency")
    @Expose
    var currency: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    /**
     * JSON numbers that are not whole or do not fit a 64-bit integer make Gson's parse of the
     * whole response fail, for this and the other Long fields.
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("additional_message")
    @Expose
    var additionalMessage : String? = null
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId : Long? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null

    @SerializedName("selling_point_id")
    @Expose
    var sellingPointId: Long? = null

    @SerializedName("billing_entity_id")
    @Expose
    var billingEntityId: Long? = null

    @SerializedName("billing_entity_type")
    @Expose
    var billingEntityType: String? = null

    @SerializedName("npr_id")
    @Expose
    var nprId: Long? = null
}
