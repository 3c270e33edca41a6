/*
 * Gson model of a parking area record with identifiers, a geometry string, grace periods, usage
 * and price text, and timestamps, all nullable and filled from snake_case JSON keys.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Area {

    /**
     * Separate from the id field below: areaId is a String, while id is a Long.
     */
    @SerializedName("area_id")
    @Expose
    var areaId: String? = null
    /**
     * The geometry stays one unparsed string, and Gson does not check its format.
     */
    @SerializedName("geometry")
    @Expose
    var geometry: String? = null
    @SerializedName("grace_period_after")
    @Expose
    var gracePeriodAfter: Long? = null
    @SerializedName("grace_period_before")
    @Expose
    var gracePeriodBefore: Long? = null
    @SerializedName("ps_area_manager_id")
    @Expose
    var psAreaManagerId: Long? = null
    @SerializedName("area_desc")
    @Expose
    var areaDesc: String? = null
    @SerializedName("usage_desc")
    @Expose
    var usageDesc: String? = null
    @SerializedName("usage_id")
    @Expose
    var usageId: String? = null
    /**
     * The price and the dates below are kept as strings, so any arithmetic or date comparison
     * needs a conversion first.
     */
    @SerializedName("price_one_hour_parking")
    @Expose
    var priceOneHourParking: String? = null
    @SerializedName("start_area_date")
    @Expose
    var startAreaDate: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("id")
    @Expose
    var id: Long? = null

}
