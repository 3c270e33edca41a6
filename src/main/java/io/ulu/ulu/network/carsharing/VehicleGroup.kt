/*
 * Gson model of a vehicle group with its identity, texts, pricing, default schedule and Vehicle
 * list. Every field is nullable and stays null until the JSON supplies its key.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.ulu.ulu.network.Vehicle

class VehicleGroup {

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("default_days_unavailable")
    @Expose
    var defaultDaysUnavailable: String? = null
    @SerializedName("default_time_schedule")
    @Expose
    var defaultTimeSchedule: DefaultTimeSchedule? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    /**
     * Prices come as text, so any arithmetic must parse them first; the same holds for the
     * per-kilometer and special price fields below.
     */
    @SerializedName("price_per_hour")
    @Expose
    var pricePerHour: String? = null
    @SerializedName("price_per_kilometer")
    @Expose
    var pricePerKilometer: String? = null
    @SerializedName("special_price_full_day")
    @Expose
    var specialPriceFullDay: String? = null
    @SerializedName("special_price_half_day")
    @Expose
    var specialPriceHalfDay: String? = null
    /**
     * Typed Any, so Gson keeps the raw JSON shape: a number such as 1 arrives as the Double 1.0,
     * and an object arrives as a map.
     */
    @SerializedName("status")
    @Expose
    var status: Any? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("vehicle_count")
    @Expose
    var vehicleCount: Int? = null
    @SerializedName("vehicles")
    @Expose
    var vehicles: List<Vehicle>? = null

}
