/*
 * Holds a parking point in a second shape parsed by Gson. It uses the same keys as ParkingPoint
 * but looser types, and it only stores values.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParkingPointOld {

    @SerializedName("area")

    @Expose
    var area: Area? = null
    @SerializedName("area_id")

    @Expose
    var areaId: String? = null
    @SerializedName("area_manager_id")

    @Expose
    var areaManagerId: Long? = null
    /**
     * A whole-number price here, where ParkingPoint uses Double; a fractional JSON value fails
     * Gson's Long parsing.
     */
    @SerializedName("display_price")

    @Expose
    var displayPrice: Long? = null
    @SerializedName("distance_from_vehicle")

    @Expose
    var distanceFromVehicle: Double? = null
    @SerializedName("grace_period_after")

    @Expose
    var gracePeriodAfter: Long? = null
    @SerializedName("grace_period_before")

    @Expose
    var gracePeriodBefore: Long? = null
    /**
     * Nullable here, so a missing key leaves null rather than an empty string.
     */
    @SerializedName("lat")

    @Expose
    var lat: String? = null
    @SerializedName("location")

    @Expose
    var location: String? = null
    @SerializedName("lon")

    @Expose
    var lon: String? = null
    @SerializedName("next_update_datetime")

    @Expose
    var nextUpdateDatetime: String? = null
    @SerializedName("regulations_a")

    @Expose
    var regulationsA: List<Any>? = null
    @SerializedName("regulations_b")

    @Expose
    var regulationsB: List<RegulationsB>? = null
    @SerializedName("selling_point_id")

    @Expose
    var sellingPointId: Long? = null
    /**
     * Typed Any, so Gson keeps whatever JSON value arrives, such as a string, number or map.
     */
    @SerializedName("special_day")

    @Expose
    var specialDay: Any? = null
    @SerializedName("test_regulation")

    @Expose
    var testRegulation: Any? = null

}
