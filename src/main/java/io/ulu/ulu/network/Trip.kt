/*
 * Maps one trip record with ids, distances and durations as Long, speeds and score as Double, and
 * timestamps as plain strings. Nested lists hold points, event points, common trip scores and
 * passengers. Each list defaults to empty when its key is missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Trip {

    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("trip_type_id")
    @Expose
    var tripTypeId: Long? = null
    @SerializedName("user_id")
    @Expose
    var userId: Long? = null
    /**
     * avg_speed is a Double but max_speed is a Long, so only the average may carry decimals.
     */
    @SerializedName("avg_speed")
    @Expose
    var avgSpeed: Double? = null
    @SerializedName("company_id")
    @Expose
    var companyId: Long? = null
    @SerializedName("device_id")
    @Expose
    var deviceId: Long? = null
    /**
     * Because this field is a Long, Gson rejects a JSON value with a fractional part instead of
     * rounding it. The same holds for the other Long fields.
     */
    @SerializedName("distance")
    @Expose
    var distance: Long? = null
    @SerializedName("distance_electric")
    @Expose
    var distanceElectric: Long? = null
    @SerializedName("idle_duration")
    @Expose
    var idleDuration: Long? = null
    @SerializedName("max_speed")
    @Expose
    var maxSpeed: Long? = null
    @SerializedName("score")
    @Expose
    var score: Double? = null
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null
    @SerializedName("color")
    @Expose
    var color: String? = null
    @SerializedName("notes")
    @Expose
    var notes: String? = null
    @SerializedName("privacy")
    @Expose
    var privacy: String? = null
    @SerializedName("start_at")
    @Expose
    var startAt: String? = null
    @SerializedName("stop_at")
    @Expose
    var stopAt: String? = null
    @SerializedName("utc_start_at")
    @Expose
    var utcStartAt: String? = null
    @SerializedName("utc_stop_at")
    @Expose
    var utcStopAt: String? = null
    @SerializedName("start_road_country")
    @Expose
    var startRoadCountry: String? = null
    @SerializedName("start_road_place")
    @Expose
    var startRoadPlace: String? = null
    /**
     * Typed Any?, unlike the country and place strings, so Gson may yield a String, Double, list
     * or map. The same holds for stopRoadName.
     */
    @SerializedName("start_road_name")
    @Expose
    var startRoadName: Any? = null
    @SerializedName("stop_road_country")
    @Expose
    var stopRoadCountry: String? = null
    @SerializedName("stop_road_place")
    @Expose
    var stopRoadPlace: String? = null
    @SerializedName("stop_road_name")
    @Expose
    var stopRoadName: Any? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("duration")
    @Expose
    var duration: Long? = null
    @SerializedName("points_vector")
    @Expose
    var pointsVector: List<PointsVector> = ArrayList()
    /**
     * Each inner list holds one event's numbers as sent. This class checks neither the inner list
     * length nor its order.
     */
    @SerializedName("acceleration_event_points")
    @Expose
    var accelerationEventPoints: List<List<Double>> = ArrayList()
    @SerializedName("braking_event_points")
    @Expose
    var brakingEventPoints: List<List<Double>> = ArrayList()
    @SerializedName("cornering_event_points")
    @Expose
    var corneringEventPoints: List<List<Double>> = ArrayList()
    @SerializedName("common_trip_scores")
    @Expose
    var commonTripScores: List<CommonTripScore> = ArrayList()
    @SerializedName("passengers")
    @Expose
    var passengers: List<User> = ArrayList()

}
