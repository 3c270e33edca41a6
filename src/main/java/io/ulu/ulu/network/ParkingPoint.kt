/*
 * Models one parking point read from JSON by Gson, with each property bound to the snake_case key
 * in its @SerializedName. Keys missing from the JSON leave a property at its initializer, which is
 * null for most. getPosition builds a LatLng from the lat and lon strings, and getTitle and
 * getSnippet take text from area and location. compareTo ranks points by displayPrice, so sorting
 * a list puts the lowest price first.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParkingPoint : Comparable<ParkingPoint> {

    @SerializedName("area")
    @Expose
    var area: Area? = null
    @SerializedName("area_id")
    @Expose
    var areaId: String? = null
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: Long? = null
    @SerializedName("display_price")
    @Expose
    var displayPrice: Double? = null
    @SerializedName("distance_from_vehicle")

    @Expose
    var distanceFromVehicle: Double? = null
    @SerializedName("grace_period_after")

    @Expose
    var gracePeriodAfter: Long? = null
    @SerializedName("grace_period_before")

    @Expose
    var gracePeriodBefore: Long? = null
    @SerializedName("lat")

    @Expose
    var lat: String = ""
    @SerializedName("location")

    @Expose
    var location: String? = null
    @SerializedName("lon")

    @Expose
    var lon: String = ""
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
    @SerializedName("special_day")

    @Expose
    var specialDay: String? = null
    @SerializedName("test_regulation")

    @Expose
    var testRegulation: String? = null
    @SerializedName("here_duration")

    @Expose
    var hereDuration: Long? = null
    @SerializedName("here_distance")

    @Expose
    var hereDistance: Long? = null
    @SerializedName("nice_here_duration")

    @Expose
    var niceHereDuration: String? = null
    @SerializedName("nice_here_distance")

    @Expose
    var niceHereDistance: String? = null
    @SerializedName("display_price_old")

    @Expose
    var displayPriceOld: Double? = null
    @SerializedName("next_price_description")

    @Expose
    var nextPriceDescription: String? = null



    /**
     * Parses both strings on every call, so lat "52.1" and lon "5.3" give LatLng(52.1, 5.3); a
     * non-numeric string throws NumberFormatException.
     */
    fun getPosition() : io.ulu.ulu.models.LatLng{
        return io.ulu.ulu.models.LatLng(lat.toDouble(),lon.toDouble())
    }

    /**
     * Needs area to be set, because the !! throws NullPointerException when it is null.
     */
    fun getTitle(): String? {
        return area!!.priceOneHourParking
    }

    fun getSnippet(): String? {
        return location
    }

    /**
     * Both displayPrice values must be non-null, or !! throws. With prices 2.5 and 1.0 this
     * returns 1, so an ascending sort places the 1.0 point first; equal prices give 0.
     */
    override fun compareTo(point: ParkingPoint): Int {


        if (this.displayPrice!! > point.displayPrice!!) {
            return 1;
        } else if (displayPrice!! < point.displayPrice!!) {
            return -1;
        } else {
            return 0;
        }


    }
}
