/*
 * Describes a vehicle offered for carsharing, with its prices, default availability and the
 * underlying Vehicle nested inside; CarsharingVehiclesResponse delivers these as a list. Prices
 * arrive as strings, so any arithmetic needs an explicit parse. All fields stay null when their
 * key is missing.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.ulu.ulu.network.Vehicle

class CarsharingVehicle {
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("default_days_unavailable")
    @Expose
    var defaultDaysUnavailable: String? = null
    @SerializedName("default_time_schedule")
    @Expose
    var defaultTimeSchedule: DefaultTimeSchedule? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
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
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null
    /**
     * Declared Int, so an id above 2147483647 makes Gson throw.
     */
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int? = null
}
