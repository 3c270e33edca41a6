/*
 * Gson model of one trip record, where each property is bound to a snake_case JSON key through
 * @SerializedName, and @Expose keeps it included when the Gson instance handles only exposed
 * fields. Every property is a nullable var that starts as null, so a key that is missing or sent
 * as null leaves it null and callers must check before use. Properties typed Any? take whatever
 * JSON shape arrives, while Long? and String? properties expect a matching number or text.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Having a no-argument constructor lets Gson run the property initializers, so fields not in the
 * JSON end up null.
 */
class CorrectionTrip {

    /**
     * Gson also accepts a bare JSON number for a String property and stores its text, so parse
     * this before doing arithmetic on it.
     */
    @SerializedName("avg_speed")
    @Expose
    var avgSpeed: String? = null
    /**
     * Because the type is Any?, Gson builds whatever the JSON holds: a number becomes a Double,
     * text a String, an object a map and an array a list, so check the runtime type before
     * casting.
     */
    @SerializedName("business_distance")
    @Expose
    var businessDistance: Any? = null
    @SerializedName("co2_usage")
    @Expose
    var co2Usage: Any? = null
    @SerializedName("commute_distance")
    @Expose
    var commuteDistance: Any? = null
    /**
     * Long? properties need whole JSON numbers, and a fractional value such as 3.5 makes Gson fail
     * the whole parse instead of rounding.
     */
    @SerializedName("company_id")
    @Expose
    var companyId: Long? = null
    /**
     * Timestamps stay as raw strings, and nothing here parses them, so format handling falls to
     * the code that reads them.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("deleted_at")
    @Expose
    var deletedAt: Any? = null
    @SerializedName("deviant_route_distance")
    @Expose
    var deviantRouteDistance: Any? = null
    @SerializedName("deviant_route_note")
    @Expose
    var deviantRouteNote: Any? = null
    @SerializedName("device_distance_error_approximation")
    @Expose
    var deviceDistanceErrorApproximation: Any? = null
    @SerializedName("device_id")
    @Expose
    var deviceId: Any? = null
    @SerializedName("device_owner_id")
    @Expose
    var deviceOwnerId: Any? = null
    @SerializedName("device_owner_type")
    @Expose
    var deviceOwnerType: Any? = null
    /**
     * A JSON value of 12000 gives 12000L, and 12000.0 is also accepted because it equals a whole
     * number, but 12000.5 is rejected.
     */
    @SerializedName("distance")
    @Expose
    var distance: Long? = null
    @SerializedName("distance_electric")
    @Expose
    var distanceElectric: Long? = null
    @SerializedName("driver_id")
    @Expose
    var driverId: Long? = null
    @SerializedName("duration")
    @Expose
    var duration: Any? = null
    @SerializedName("duration_at_location_in_seconds")
    @Expose
    var durationAtLocationInSeconds: Any? = null
    @SerializedName("electric_duration")
    @Expose
    var electricDuration: Any? = null
    @SerializedName("fuel_price_per_liter_in_euro")
    @Expose
    var fuelPricePerLiterInEuro: Any? = null
    @SerializedName("fuel_usage_in_liters")
    @Expose
    var fuelUsageInLiters: Any? = null
    @SerializedName("hm_fastest_distance")
    @Expose
    var hmFastestDistance: Any? = null
    @SerializedName("hm_fastest_duration")
    @Expose
    var hmFastestDuration: Any? = null
    @SerializedName("hm_fastest_traffic_duration")
    @Expose
    var hmFastestTrafficDuration: Any? = null
    @SerializedName("hm_longest_distance")
    @Expose
    var hmLongestDistance: Any? = null
    @SerializedName("hm_longest_duration")
    @Expose
    var hmLongestDuration: Any? = null
    @SerializedName("hm_longest_traffic_duration")
    @Expose
    var hmLongestTrafficDuration: Any? = null
    /**
     * A null here means the key was missing or null, so it must not be treated as zero.
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("idle_duration")
    @Expose
    var idleDuration: Any? = null
    @SerializedName("imei")
    @Expose
    var imei: Any? = null
    @SerializedName("max_rpm")
    @Expose
    var maxRpm: Long? = null
    @SerializedName("max_speed")
    @Expose
    var maxSpeed: Long? = null
    @SerializedName("notes")
    @Expose
    var notes: Any? = null
    @SerializedName("obd_duration")
    @Expose
    var obdDuration: Any? = null
    @SerializedName("odometer_start")
    @Expose
    var odometerStart: Long? = null
    @SerializedName("odometer_stop")
    @Expose
    var odometerStop: Long? = null
    @SerializedName("old_user_id")
    @Expose
    var oldUserId: Any? = null
    /**
     * This value and privacy_set_by arrive as free text, and no set of allowed values is enforced
     * at this layer.
     */
    @SerializedName("privacy")
    @Expose
    var privacy: String? = null
    @SerializedName("privacy_set_by")
    @Expose
    var privacySetBy: String? = null
    @SerializedName("private_distance")
    @Expose
    var privateDistance: Any? = null
    @SerializedName("score")
    @Expose
    var score: String? = null
    @SerializedName("seconds_parked")
    @Expose
    var secondsParked: Any? = null
    /**
     * start_at and utc_start_at are kept side by side as separate strings, and nothing here
     * converts one into the other or checks that they agree.
     */
    @SerializedName("start_at")
    @Expose
    var startAt: String? = null
    @SerializedName("start_hotspot_id")
    @Expose
    var startHotspotId: Any? = null
    @SerializedName("start_hotspot_name")
    @Expose
    var startHotspotName: Any? = null
    @SerializedName("start_hotspot_type_id")
    @Expose
    var startHotspotTypeId: Any? = null
    /**
     * Gson returns these coordinates as a Double when they are sent as numbers, or as a String
     * when they are quoted, so readers must handle both.
     */
    @SerializedName("start_lat")
    @Expose
    var startLat: Any? = null
    @SerializedName("start_lon")
    @Expose
    var startLon: Any? = null
    @SerializedName("start_road_country")
    @Expose
    var startRoadCountry: Any? = null
    @SerializedName("start_road_house_number")
    @Expose
    var startRoadHouseNumber: Any? = null
    @SerializedName("start_road_name")
    @Expose
    var startRoadName: Any? = null
    @SerializedName("start_road_place")
    @Expose
    var startRoadPlace: Any? = null
    @SerializedName("start_road_region")
    @Expose
    var startRoadRegion: Any? = null
    @SerializedName("start_road_zip_code")
    @Expose
    var startRoadZipCode: Any? = null
    @SerializedName("stop_at")
    @Expose
    var stopAt: String? = null
    @SerializedName("stop_hotspot_id")
    @Expose
    var stopHotspotId: Any? = null
    @SerializedName("stop_hotspot_name")
    @Expose
    var stopHotspotName: Any? = null
    @SerializedName("stop_hotspot_type_id")
    @Expose
    var stopHotspotTypeId: Any? = null
    @SerializedName("stop_lat")
    @Expose
    var stopLat: Any? = null
    @SerializedName("stop_lon")
    @Expose
    var stopLon: Any? = null
    @SerializedName("stop_road_country")
    @Expose
    var stopRoadCountry: Any? = null
    @SerializedName("stop_road_house_number")
    @Expose
    var stopRoadHouseNumber: Any? = null
    @SerializedName("stop_road_name")
    @Expose
    var stopRoadName: Any? = null
    @SerializedName("stop_road_place")
    @Expose
    var stopRoadPlace: Any? = null
    @SerializedName("stop_road_region")
    @Expose
    var stopRoadRegion: Any? = null
    @SerializedName("stop_road_zip_code")
    @Expose
    var stopRoadZipCode: Any? = null
    @SerializedName("trip_registration_type_id")
    @Expose
    var tripRegistrationTypeId: Long? = null
    @SerializedName("trip_type_id")
    @Expose
    var tripTypeId: Long? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("user_id")
    @Expose
    var userId: Long? = null
    @SerializedName("utc_start_at")
    @Expose
    var utcStartAt: String? = null
    @SerializedName("utc_stop_at")
    @Expose
    var utcStopAt: String? = null
    /**
     * vehicle_owner_id is numeric while vehicle_owner_type is text, unlike the device owner
     * fields, which are both Any?.
     */
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null
    @SerializedName("vehicle_owner_id")
    @Expose
    var vehicleOwnerId: Long? = null
    @SerializedName("vehicle_owner_type")
    @Expose
    var vehicleOwnerType: String? = null

}
