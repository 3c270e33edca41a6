/*
 * Models one fuel event record: price, quantity and fuel type, where and when it happened, the
 * vehicle and its odometer readings, and figures compared against the previous event. Every field
 * is nullable and stays null when its key is missing. Money, quantity and time values are kept as
 * unparsed strings, while several comparison figures are typed Any.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FuelEvent {
    @SerializedName("price")
    @Expose
     var price: String? = null
    /**
     * Float keeps about seven significant digits, so a longitude such as 123.456789 is stored as
     * roughly 123.45679.
     */
    @SerializedName("lon")
    @Expose
     var lon: Float? = null
    @SerializedName("radius_difference_based_on_last_event")
    @Expose
     var radiusDifferenceBasedOnLastEvent: Any? = null
    /**
     * A JSON number with a fraction, such as 1200.5, makes Gson throw a JsonSyntaxException for
     * this Long field, failing the whole parse.
     */
    @SerializedName("user_odometer")
    @Expose
     var userOdometer: Long? = null
    @SerializedName("id")
    @Expose
     var id: Long? = null
    @SerializedName("average_driver_score_difference_from_last_event")
    @Expose
     var averageDriverScoreDifferenceFromLastEvent: Any? = null
    @SerializedName("event_type")
    @Expose
     var eventType: String? = null
    @SerializedName("norm_usage_based_on_vehicle_type")
    @Expose
     var normUsageBasedOnVehicleType: Any? = null
    @SerializedName("currency")
    @Expose
     var currency: String? = null
    @SerializedName("timezone")
    @Expose
     var timezone: String? = null
    @SerializedName("vehicle_reservoir_size")
    @Expose
     var vehicleReservoirSize: Any? = null
    /**
     * Unlike vehicleLat, this is typed Any, so it arrives as a Double or String depending on the
     * JSON, not as a Float.
     */
    @SerializedName("vehicle_lon")
    @Expose
     var vehicleLon: Any? = null
    /**
     * Stored as raw text; any date parsing, and use of the timezone field, is left to the caller.
     */
    @SerializedName("sort_time_at")
    @Expose
     var sortTimeAt: String? = null
    @SerializedName("vehicle_fuel_type")
    @Expose
     var vehicleFuelType: String? = null
    @SerializedName("vehicle_odometer")
    @Expose
     var vehicleOdometer: Long? = null
    @SerializedName("average_driver_score_from_last_event")
    @Expose
     var averageDriverScoreFromLastEvent: Any? = null
    @SerializedName("price_per_meter_difference_from_last_event")
    @Expose
     var pricePerMeterDifferenceFromLastEvent: String? = null
    @SerializedName("vehicle_id")
    @Expose
     var vehicleId: Long? = null
    /**
     * If the JSON sends a number here, Gson still stores its text, so no floating-point rounding
     * happens during parsing.
     */
    @SerializedName("price_per_meter")
    @Expose
     var pricePerMeter: String? = null
    @SerializedName("location")
    @Expose
     var location: String? = null
    @SerializedName("quantity")
    @Expose
     var quantity: String? = null
    @SerializedName("vehicle_lat")
    @Expose
     var vehicleLat: Float? = null
    @SerializedName("fuel_type")
    @Expose
     var fuelType: String? = null
    @SerializedName("radius")
    @Expose
     var radius: Any? = null
    @SerializedName("notes")
    @Expose
     var notes: String? = null
    @SerializedName("display_class")
    @Expose
     var displayClass: String? = null
    @SerializedName("unit_price")
    @Expose
     var unitPrice: String? = null
    @SerializedName("location_distance")
    @Expose
     var locationDistance: Long? = null
    @SerializedName("transaction_at")
    @Expose
     var transactionAt: String? = null
    @SerializedName("lat")
    @Expose
     var lat: Float? = null
    @SerializedName("privacy")
    @Expose
     var privacy: String? = null
    /**
     * Typed Float, unlike the other from-last-event figures, which are Any or String.
     */
    @SerializedName("average_fuel_consumption_from_last_event")
    @Expose
     var averageFuelConsumptionFromLastEvent: Float? = null

}
