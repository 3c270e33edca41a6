/*
 * Gson model of a location: coordinates plus textual address parts, each field mapped from a
 * snake_case JSON key and left null when that key is missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Address {

    @SerializedName("lat")
    @Expose
    var lat: Double? = null
    @SerializedName("lon")
    @Expose
    var lon: Double? = null
    @SerializedName("road_country")
    @Expose
    var roadCountry: String? = null
    /**
     * Typed Any, so Gson fills it with whatever JSON type arrives, such as a String or a Double,
     * and readers must check the runtime type.
     */
    @SerializedName("road_house_number")
    @Expose
    var roadHouseNumber: Any? = null
    @SerializedName("road_name")
    @Expose
    var roadName: String? = null
    @SerializedName("road_place")
    @Expose
    var roadPlace: String? = null
    @SerializedName("road_region")
    @Expose
    var roadRegion: String? = null
    @SerializedName("road_zip_code")
    @Expose
    var roadZipCode: String? = null
    @SerializedName("display_name")
    @Expose
    var displayName: String? = null

}
