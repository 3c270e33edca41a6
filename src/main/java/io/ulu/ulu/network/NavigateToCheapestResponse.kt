/*
 * Holds the navigate-to-cheapest JSON reply as Gson parses it; keys absent from the JSON leave
 * their fields null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.SerializedName

/**
 * closestFreeParkingPoint is typed Any?, so Gson fills it with generic maps or lists rather than a
 * ParkingPoint.
 */
data class NavigateToCheapestResponse(
    @SerializedName("parkzone_closest_point")
    val parkzoneClosestPoint: ParkingPoint? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("cheapest_parking_point")
    val cheapestParkingPoint: ParkingPoint? = null,
    @SerializedName("closest_free_parking_point")
    val closestFreeParkingPoint: Any? = null,
)
