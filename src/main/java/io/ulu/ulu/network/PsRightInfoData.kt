/*
 * Mirrors the ps_right_info_data object that PsRightInfoList wraps, mapping each snake_case JSON
 * key to a nullable property. Amounts, VAT values, IDs and times are all kept as strings, so no
 * numeric or date conversion happens during parsing and callers convert as needed.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PsRightInfoData {

    /**
     * Gson also accepts a JSON number for a String property and stores its text; the plain,
     * calculated and recalculated amounts are separate keys that nothing here checks against each
     * other.
     */
    @SerializedName("amount_ps_right")
    @Expose
    var amountPsRight: String? = null
    @SerializedName("amount_ps_right_calculated")
    @Expose
    var amountPsRightCalculated: String? = null
    @SerializedName("amount_ps_right_recalculated")
    @Expose
    var amountPsRightRecalculated: String? = null
    @SerializedName("area_desc")
    @Expose
    var areaDesc: String? = null
    @SerializedName("area_id")
    @Expose
    var areaId: String? = null
    @SerializedName("area_manager_desc")
    @Expose
    var areaManagerDesc: String? = null
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: String? = null
    @SerializedName("end_time_ps_right")
    @Expose
    var endTimePsRight: String? = null
    @SerializedName("ps_right_acquirer_code")
    @Expose
    var psRightAcquirerCode: String? = null
    @SerializedName("ps_right_acquirer_desc")
    @Expose
    var psRightAcquirerDesc: String? = null
    @SerializedName("ps_right_id")
    @Expose
    var psRightId: String? = null
    @SerializedName("registration_end_time_ps_right")
    @Expose
    var registrationEndTimePsRight: String? = null
    @SerializedName("registration_time_ps_right")
    @Expose
    var registrationTimePsRight: String? = null
    /**
     * Unlike the other IDs this is Any?, so it may arrive as a String, a Double or null depending
     * on the JSON.
     */
    @SerializedName("selling_point_id")
    @Expose
    var sellingPointId: Any? = null
    @SerializedName("start_time_ps_right")
    @Expose
    var startTimePsRight: String? = null
    @SerializedName("usage_desc")
    @Expose
    var usageDesc: String? = null
    @SerializedName("usage_id")
    @Expose
    var usageId: String? = null
    @SerializedName("vatps_right")
    @Expose
    var vatpsRight: String? = null
    @SerializedName("vatps_right_calculated")
    @Expose
    var vatpsRightCalculated: String? = null
    @SerializedName("vatps_right_recalculated")
    @Expose
    var vatpsRightRecalculated: String? = null

}
