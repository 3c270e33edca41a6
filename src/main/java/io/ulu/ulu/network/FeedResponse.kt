/*
 * Holds one feed entry as Gson maps it from JSON: each annotated property takes the value of the
 * key named in its @SerializedName, and keys missing from the payload leave the property at its
 * initializer. Every property is mutable and every one but count is nullable, so readers must
 * check for null before use. Nothing here validates, converts or cross-checks values after
 * parsing. Nested lists and objects are filled through the adapters Gson derives for
 * CommonTripScore, Message, PointsVector and Vehicle. @Expose only has an effect when the Gson
 * instance is built with excludeFieldsWithoutExposeAnnotation, which decides whether the three
 * unannotated properties are read at all.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has only the implicit no-argument constructor, so Gson calls it and the property initializers
 * run: an absent key leaves 0 or null rather than a value from an instance made without a
 * constructor.
 */
class FeedResponse {

    var count: Int = 0

    /**
     * Elements have no declared type, so Gson builds each by its JSON shape: objects become maps,
     * arrays become lists, numbers become Double and strings stay String; code reading them has to
     * cast.
     */
    @SerializedName("acceleration_event_points")
    @Expose
    var accelerationEventPoints: List<Any>? = null

    @SerializedName("additional_message")
    @Expose
    var additionalMessage: String? = null

    /**
     * Kept as String, and Gson's string adapter also accepts a JSON number and stores its text, so
     * 12.50 arrives as "12.50"; any arithmetic on this or the other price and amount strings needs
     * parsing by the caller.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("area_id")
    @Expose
    var areaId: String? = null

    /**
     * Gson's Long adapter accepts a numeric string such as "42" and stores 42, but a fractional
     * number such as 3.5 makes the whole parse throw; the same holds for every Long? property in
     * this class.
     */
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: Long? = null

    @SerializedName("author")
    @Expose
    var author: String? = null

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

    /**
     * Typed Any?, so the runtime class follows the payload: a JSON number arrives as Double, so 7
     * becomes 7.0, a string stays String and an object becomes a map.
     */
    @SerializedName("billing_entity_id")
    @Expose
    var billingEntityId: Any? = null

    @SerializedName("billing_entity_type")
    @Expose
    var billingEntityType: Any? = null

    @SerializedName("braking_event_points")
    @Expose
    var brakingEventPoints: List<Any>? = null

    @SerializedName("business_distance")
    @Expose
    var businessDistance: Long? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    /**
     * Each element is built through the mapping Gson derives for CommonTripScore; a JSON null
     * leaves the property null, while an empty array gives an empty list, so callers must handle
     * both cases.
     */
    @SerializedName("common_trip_scores")
    @Expose
    var commonTripScores: List<CommonTripScore>? = null

    @SerializedName("commute_distance")
    @Expose
    var commuteDistance: Any? = null

    @SerializedName("company_id")
    @Expose
    var companyId: Long? = null

    @SerializedName("country")
    @Expose
    var country: Any? = null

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
    var endTimeAdjusted: Any? = null

    @SerializedName("entity_id")
    @Expose
    var entityId: Long? = null

    @SerializedName("entity_type")
    @Expose
    var entityType: String? = null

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

    @SerializedName("icon_picture")
    @Expose
    var iconPicture: String? = null

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("idle_duration")
    @Expose
    var idleDuration: Long? = null

    @SerializedName("last_message_content")
    @Expose
    var lastMessageContent: String? = null

    @SerializedName("last_message_created_at")
    @Expose
    var lastMessageCreatedAt: String? = null

    @SerializedName("last_message_sender")
    @Expose
    var lastMessageSender: String? = null

    /**
     * Both lat and lon arrive as String, so numeric use needs parsing by the caller, and that
     * parsing can fail on text that is not a number.
     */
    @SerializedName("lat")
    @Expose
    var lat: String? = null

    @SerializedName("license_plate")
    @Expose
    var licensePlate: String? = null

    @SerializedName("link")
    @Expose
    var link: String? = null

    @SerializedName("link_caption")
    @Expose
    var linkCaption: String? = null

    @SerializedName("link_description")
    @Expose
    var linkDescription: String? = null

    @SerializedName("link_title")
    @Expose
    var linkTitle: String? = null

    @SerializedName("location")
    @Expose
    var location: String? = null

    @SerializedName("location_distance")
    @Expose
    var locationDistance: Long? = null

    @SerializedName("lon")
    @Expose
    var lon: String? = null

    @SerializedName("main_picture")
    @Expose
    var mainPicture: String? = null

    @SerializedName("max_duration_right")
    @Expose
    var maxDurationRight: Any? = null

    @SerializedName("max_rpm")
    @Expose
    var maxRpm: Long? = null

    @SerializedName("max_speed")
    @Expose
    var maxSpeed: Long? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("messages")
    @Expose
    var messages: List<Message>? = null

    @SerializedName("norm_usage_based_on_vehicle_type")
    @Expose
    var normUsageBasedOnVehicleType: Any? = null

    @SerializedName("notes")
    @Expose
    var notes: Any? = null

    @SerializedName("npr_id")
    @Expose
    var nprId: Long? = null

    @SerializedName("object_type")
    @Expose
    var objectType: String? = null

    /**
     * odometerStart and odometerStop are set independently; nothing here checks their order or
     * computes a difference from them, and either may be null on its own.
     */
    @SerializedName("odometer_start")
    @Expose
    var odometerStart: Long? = null

    @SerializedName("odometer_stop")
    @Expose
    var odometerStop: Long? = null

    @SerializedName("points_vector")
    @Expose
    var pointsVector: List<PointsVector>? = null

    @SerializedName("previous_color")
    @Expose
    var previousColor: String? = null

    /**
     * Unannotated like count: a plain Gson reads it from a camel-case key spelled
     * previousWeekScore, unlike the snake_case keys elsewhere, while Expose filtering skips it;
     * with no matching key it stays null.
     */
    var previousWeekScore: Double? = null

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

    @SerializedName("private_distance")
    @Expose
    var privateDistance: Any? = null

    @SerializedName("ps_right_specific_calcs")
    @Expose
    var psRightSpecificCalcs: List<Any>? = null

    @SerializedName("publish_at")
    @Expose
    var publishAt: String? = null

    @SerializedName("published_by")
    @Expose
    var publishedBy: String? = null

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

    @SerializedName("related_ulu_event_id")
    @Expose
    var relatedUluEventId: Long? = null

    @SerializedName("related_ulu_event_type")
    @Expose
    var relatedUluEventType: Long? = null

    /**
     * score and scoreDifference are text, while weeklyScore and previousWeekScore are Double, so
     * comparing them needs a conversion first.
     */
    @SerializedName("score")
    @Expose
    var score: String? = null

    @SerializedName("score_difference")
    @Expose
    var scoreDifference: String? = null

    @SerializedName("seconds_parked")
    @Expose
    var secondsParked: Long? = null

    @SerializedName("selling_point_id")
    @Expose
    var sellingPointId: Long? = null

    /**
     * This and the other time properties are raw strings; Gson does no date parsing here, so
     * sorting or arithmetic on them needs the caller to parse them first.
     */
    @SerializedName("sort_time_at")
    @Expose
    var sortTimeAt: String? = null

    @SerializedName("source")
    @Expose
    var source: String? = null

    @SerializedName("source_created_at")
    @Expose
    var sourceCreatedAt: String? = null

    @SerializedName("source_id")
    @Expose
    var sourceId: String? = null

    @SerializedName("stars")
    @Expose
    var stars: Long? = null

    @SerializedName("start_at")
    @Expose
    var startAt: String? = null

    @SerializedName("start_hotspot_id")
    @Expose
    var startHotspotId: Any? = null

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

    @SerializedName("start_road_house_number")
    @Expose
    var startRoadHouseNumber: Any? = null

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
    var stopHotspotId: Any? = null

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
    var stopRoadHouseNumber: Any? = null

    @SerializedName("stop_road_name")
    @Expose
    var stopRoadName: Any? = null

    @SerializedName("stop_road_place")
    @Expose
    var stopRoadPlace: String? = null

    @SerializedName("stop_road_region")
    @Expose
    var stopRoadRegion: String? = null

    @SerializedName("stop_road_zip_code")
    @Expose
    var stopRoadZipCode: String? = null

    @SerializedName("story")
    @Expose
    var story: String? = null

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

    @SerializedName("unread_count")
    @Expose
    var unreadCount: Long? = null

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
     * Built through Vehicle's own mapping; vehicleId and the other vehicle_ properties below are
     * separate top-level values, and nothing keeps them in step with this object.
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
    var vehicleLat: String? = null

    @SerializedName("vehicle_lon")
    @Expose
    var vehicleLon: String? = null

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

    @SerializedName("video_source_url")
    @Expose
    var videoSourceUrl: String? = null

    /**
     * Follows the same rules as previousWeekScore: a plain Gson reads it from a key spelled
     * weeklyScore, Expose filtering skips it, and it is null when the key is absent.
     */
    var weeklyScore: Double? = null

}
