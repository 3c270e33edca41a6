/*
 * Gson model of one hotspot as the server sends it: a named place with coordinates, a radius,
 * geofence notification flags, road address parts, owner and visibility fields, and timestamps.
 * Every field is nullable and stays null when its key is missing, so readers must check each one
 * before use. HotspotObj, HotspotResponse and HotspotsResponse all carry instances of this class.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Hotspot {

    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    /**
     * Typed as Any, so Gson stores whatever JSON value arrives, such as a string, number or map,
     * and callers must check its runtime type.
     */
    @SerializedName("deleted_at")
    @Expose
    var deletedAt: Any? = null
    @SerializedName("display_name")
    @Expose
    var displayName: String? = null
    @SerializedName("entity_id")
    @Expose
    var entityId: Long? = null
    @SerializedName("entity_type")
    @Expose
    var entityType: String? = null
    @SerializedName("hotspot_type_id")
    @Expose
    var hotspotTypeId: Long? = null
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("is_geofence")
    @Expose
    var isGeofence: Boolean? = null
    @SerializedName("is_geofence_notify_in")
    @Expose
    var isGeofenceNotifyIn: Boolean? = null
    @SerializedName("is_geofence_notify_out")
    @Expose
    var isGeofenceNotifyOut: Boolean? = null
    @SerializedName("is_point_of_interest")
    @Expose
    var isPointOfInterest: Boolean? = null
    /**
     * Latitude and longitude arrive as strings and must be parsed to numbers by the caller; a
     * missing key leaves null.
     */
    @SerializedName("lat")
    @Expose
    var lat: String? = null
    @SerializedName("lon")
    @Expose
    var lon: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("radius")
    @Expose
    var radius: Long? = null
    @SerializedName("road_country")
    @Expose
    var roadCountry: String? = null
    @SerializedName("road_house_number")
    @Expose
    var roadHouseNumber: String? = null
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
    /**
     * Like deletedAt, both bounds are untyped and keep whatever JSON value Gson reads.
     */
    @SerializedName("start_at")
    @Expose
    var startAt: Any? = null
    @SerializedName("stop_at")
    @Expose
    var stopAt: Any? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("user_id")
    @Expose
    var userId: Long? = null
    @SerializedName("visible_to")
    @Expose
    var visibleTo: String? = null

}
