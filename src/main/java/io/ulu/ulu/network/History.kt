/*
 * Holds one history entry as Gson reads it from a JSON response, with each property bound to the
 * snake_case key named in its SerializedName annotation. Gson fills the fields by reflection, so a
 * key that is absent from the JSON leaves the property at its initializer value. Most properties
 * are nullable with a null initializer. Keys whose JSON shape is not pinned down are typed Any?,
 * and the two house-number fields are private, reached only through the explicit accessor pair at
 * the end of the class.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so Kotlin generates a no-argument constructor. Gson can call
 * it, which means the initializers run before the JSON values are written over them.
 */
class History {

    /**
     * Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field here carries it, so under that setting
     * every field still takes part in reading and writing.
     */
    @SerializedName("additional_message")
    @Expose
    var additionalMessage: String? = null

    /**
     * Gson's String adapter also accepts a JSON number, giving its text form. Amounts and prices
     * such as "12.50" therefore arrive here as text and must be parsed before any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("area_id")
    @Expose
    var areaId: String? = null

    /**
     * A Long field only takes a JSON integer; a fractional value like 3.5 makes Gson throw a
     * syntax exception, so the whole History object fails to parse.
     */
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: Long? = null

    @SerializedName("average_driver_score_difference_from_last_event")
    @Expose
    var averageDriverScoreDifferenceFromLastEvent: String? = null

    @SerializedName("average_driver_score_from_last_event")
    @Expose
    var averageDriverScoreFromLastEvent: String? = null

    @SerializedName("average_fuel_consumption_from_last_event")
    @Expose
    var averageFuelConsumptionFromLastEvent: String? = null

    @SerializedName("avg_speed")
    @Expose
    var avgSpeed: String? = null

    @SerializedName("billing_entity_id")
    @Expose
    var billingEntityId: Long? = null

    /**
     * Any? fields are filled by Gson's object adapter. A JSON string stays a String, true or false
     * becomes a Boolean, an object becomes a map and an array becomes a list, so callers must
     * check the runtime type before casting.
     */
    @SerializedName("billing_entity_type")
    @Expose
    var billingEntityType: Any? = null

    @SerializedName("commute_distance")
    @Expose
    var commuteDistance: Any? = null

    @SerializedName("company_id")
    @Expose
    var companyId: Long? = null

    @SerializedName("country")
    @Expose
    var country: Any? = null

    /**
     * Timestamps are kept as the raw strings from the server, and no time zone conversion happens
     * in this class.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("deleted_at")
    @Expose
    var deletedAt: Any? = null

    @SerializedName("deviant_route_distance")
    @Expose
    var deviantRouteDistance: Any? = null

    @SerializedName("deviant_route_note")
    @Expose
    var deviantRouteNote: Any? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: Long? = null

    @SerializedName("device_owner_id")
    @Expose
    var deviceOwnerId: Long? = null

    @SerializedName("device_owner_type")
    @Expose
    var deviceOwnerType: String? = null

    @SerializedName("display_class")
    @Expose
    var displayClass: String? = null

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
    var duration: Long? = null

    @SerializedName("end_time")
    @Expose
    var endTime: String? = null

    @SerializedName("end_time_adjusted")
    @Expose
    var endTimeAdjusted: String? = null

    @SerializedName("event_type")
    @Expose
    var eventType: String? = null

    @SerializedName("first_end_time")
    @Expose
    var firstEndTime: String? = null

    @SerializedName("fuel_price_per_liter_in_euro")
    @Expose
    var fuelPricePerLiterInEuro: String? = null

    @SerializedName("fuel_type")
    @Expose
    var fuelType: String? = null

    @SerializedName("fuel_usage_in_liters")
    @Expose
    var fuelUsageInLiters: String? = null

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("idle_duration")
    @Expose
    var idleDuration: Long? = null

    /**
     * With Gson's default number policy, a numeric lat becomes a Double, while a quoted one stays
     * a String. Both shapes can reach code reading this field.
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

    @SerializedName("location_distance")
    @Expose
    var locationDistance: Any? = null

    @SerializedName("lon")
    @Expose
    var lon: Any? = null

    @SerializedName("max_duration_right")
    @Expose
    var maxDurationRight: Any? = null

    @SerializedName("max_rpm")
    @Expose
    var maxRpm: Long? = null

    @SerializedName("max_speed")
    @Expose
    var maxSpeed: Long? = null

    @SerializedName("norm_usage_based_on_vehicle_type")
    @Expose
    var normUsageBasedOnVehicleType: Any? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("npr_id")
    @Expose
    var nprId: Long? = null

    @SerializedName("odometer_start")
    @Expose
    var odometerStart: Long? = null

    @SerializedName("odometer_stop")
    @Expose
    var odometerStop: Long? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("price_per_meter")
    @Expose
    var pricePerMeter: String? = null

    @SerializedName("price_per_meter_difference_from_last_event")
    @Expose
    var pricePerMeterDifferenceFromLastEvent: String? = null

    @SerializedName("privacy")
    @Expose
    var privacy: String? = null

    /**
     * Gson reads the element type from the field's generic signature, so each array entry is built
     * as a PsRightSpecificCalc, and an empty JSON array yields an empty list rather than null.
     */
    @SerializedName("ps_right_specific_calcs")
    @Expose
    var psRightSpecificCalcs: List<PsRightSpecificCalc>? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("radius")
    @Expose
    var radius: Long? = null

    @SerializedName("radius_difference_based_on_last_event")
    @Expose
    var radiusDifferenceBasedOnLastEvent: String? = null

    @SerializedName("reference")
    @Expose
    var reference: Any? = null

    @SerializedName("regulation_id")
    @Expose
    var regulationId: String? = null

    /**
     * A JSON number is narrowed to Float here, so a score with more digits than Float can hold,
     * like 87.123456789, keeps only about seven significant digits.
     */
    @SerializedName("score")
    @Expose
    var score: Float? = null

    @SerializedName("seconds_parked")
    @Expose
    var secondsParked: Long? = null

    @SerializedName("selling_point_id")
    @Expose
    var sellingPointId: Long? = null

    @SerializedName("sort_time_at")
    @Expose
    var sortTimeAt: String? = null

    @SerializedName("start_at")
    @Expose
    var startAt: String? = null

    @SerializedName("start_hotspot_id")
    @Expose
    var startHotspotId: Long? = null

    @SerializedName("start_hotspot_name")
    @Expose
    var startHotspotName: String? = null

    @SerializedName("start_hotspot_type_id")
    @Expose
    var startHotspotTypeId: Long? = null

    @SerializedName("start_lat")
    @Expose
    var startLat: String? = null

    @SerializedName("start_lon")
    @Expose
    var startLon: String? = null

    @SerializedName("start_road_country")
    @Expose
    var startRoadCountry: String? = null

    /**
     * Private keeps Kotlin from generating a getter and setter for this property, which leaves the
     * names getStartRoadHouseNumber and setStartRoadHouseNumber free for the hand-written pair
     * below. Gson still reads and writes the private field directly by reflection.
     */
    @SerializedName("start_road_house_number")
    @Expose
    private var startRoadHouseNumber: String? = null

    @SerializedName("start_road_name")
    @Expose
    var startRoadName: String? = null

    @SerializedName("start_road_place")
    @Expose
    var startRoadPlace: String? = null

    @SerializedName("start_road_region")
    @Expose
    var startRoadRegion: String? = null

    @SerializedName("start_road_zip_code")
    @Expose
    var startRoadZipCode: String? = null

    @SerializedName("start_time")
    @Expose
    var startTime: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("stop_at")
    @Expose
    var stopAt: String? = null

    @SerializedName("stop_hotspot_id")
    @Expose
    var stopHotspotId: Long? = null

    @SerializedName("stop_hotspot_name")
    @Expose
    var stopHotspotName: String? = null

    @SerializedName("stop_hotspot_type_id")
    @Expose
    var stopHotspotTypeId: Long? = null

    @SerializedName("stop_lat")
    @Expose
    var stopLat: String? = null

    @SerializedName("stop_lon")
    @Expose
    var stopLon: String? = null

    @SerializedName("stop_road_country")
    @Expose
    var stopRoadCountry: String? = null

    @SerializedName("stop_road_house_number")
    @Expose
    private var stopRoadHouseNumber: String? = null

    @SerializedName("stop_road_name")
    @Expose
    var stopRoadName: String? = null

    @SerializedName("stop_road_place")
    @Expose
    var stopRoadPlace: String? = null

    @SerializedName("stop_road_region")
    @Expose
    var stopRoadRegion: String? = null

    @SerializedName("stop_road_zip_code")
    @Expose
    var stopRoadZipCode: String? = null

    @SerializedName("timezone")
    @Expose
    var timezone: String? = null

    @SerializedName("transaction_at")
    @Expose
    var transactionAt: String? = null

    @SerializedName("trip_registration_type_id")
    @Expose
    var tripRegistrationTypeId: Long? = null

    @SerializedName("trip_type_id")
    @Expose
    var tripTypeId: Long? = null

    @SerializedName("type_1_end_time_remark")
    @Expose
    var type1EndTimeRemark: Any? = null

    @SerializedName("type_1_start_time_remark")
    @Expose
    var type1StartTimeRemark: Any? = null

    @SerializedName("type_2_end_time_remark")
    @Expose
    var type2EndTimeRemark: Any? = null

    @SerializedName("type_3_end_time_remark")
    @Expose
    var type3EndTimeRemark: Any? = null

    @SerializedName("type_3_start_time_remark")
    @Expose
    var type3StartTimeRemark: Any? = null

    @SerializedName("unit_price")
    @Expose
    var unitPrice: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("usage_id")
    @Expose
    var usageId: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: Long? = null

    @SerializedName("user_odometer")
    @Expose
    var userOdometer: Long? = null

    @SerializedName("utc_start_at")
    @Expose
    var utcStartAt: String? = null

    @SerializedName("utc_stop_at")
    @Expose
    var utcStopAt: String? = null

    @SerializedName("vat")
    @Expose
    var vat: String? = null

    /**
     * A nested JSON object under "vehicle" is deserialized into a Vehicle through the same
     * reflective process, and a JSON null leaves this null.
     */
    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null

    @SerializedName("vehicle_fuel_type")
    @Expose
    var vehicleFuelType: String? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null

    @SerializedName("vehicle_lat")
    @Expose
    var vehicleLat: Any? = null

    @SerializedName("vehicle_lon")
    @Expose
    var vehicleLon: Any? = null

    @SerializedName("vehicle_odometer")
    @Expose
    var vehicleOdometer: Long? = null

    @SerializedName("vehicle_owner_id")
    @Expose
    var vehicleOwnerId: Long? = null

    @SerializedName("vehicle_owner_type")
    @Expose
    var vehicleOwnerType: String? = null

    @SerializedName("vehicle_reservoir_size")
    @Expose
    var vehicleReservoirSize: Any? = null

    /**
     * This is the only field besides businessDistance with a non-null default. If the key is
     * missing it stays 0, but an explicit JSON null still overwrites it with null, because Gson
     * assigns nulls to non-primitive fields.
     */
    @SerializedName("private_distance")
    @Expose
    var privateDistance : Long? = 0

    /**
     * The initializer copies privateDistance once, at construction time, when that value is still
     * its default 0. Later changes to privateDistance, including Gson's, never reach this field,
     * so a missing business_distance key reads as 0.
     */
    @SerializedName("business_distance")
    @Expose
    var businessDistance : Long? = privateDistance

    /**
     * Although the field is a String?, the declared return type is Any?, so callers must cast the
     * result to use it as a string.
     */
    fun getStartRoadHouseNumber(): Any? {
        return startRoadHouseNumber
    }

    /**
     * The parameter is a non-null String, so this setter cannot clear the field; only Gson's
     * reflective write or a JSON null can put null back.
     */
    fun setStartRoadHouseNumber(startRoadHouseNumber: String) {
        this.startRoadHouseNumber = startRoadHouseNumber
    }

    /**
     * Like the start accessor, this widens the String? field to Any?, so the caller does the cast.
     */
    fun getStopRoadHouseNumber(): Any? {
        return stopRoadHouseNumber
    }

    /**
     * Assigns the private field directly. As with the start setter, null cannot be passed through
     * it.
     */
    fun setStopRoadHouseNumber(stopRoadHouseNumber: String) {
        this.stopRoadHouseNumber = stopRoadHouseNumber
    }
}
