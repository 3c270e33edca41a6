/*
 * Gson model of one agenda event: ids, title and description, start and end times, a departure and
 * a destination each given as coordinates plus address parts, and route duration and distance.
 * Every field is a nullable string or Long, so partial JSON deserializes with the rest left null.
 * The same class serves AgendaSingleResponse, AgendaMultipleResponse and AgendaUpsertBody, so
 * changing a key affects reading and writing alike.
 */
package io.ulu.ulu.network.agenda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgendaModelObj {

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Long? = null

    @SerializedName("user_id")
    @Expose
    var userId: Long? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Start and end times are kept as raw strings; the class does no parsing and no check that one
     * comes before the other.
     */
    @SerializedName("start_at")
    @Expose
    var startAt: String? = null

    @SerializedName("end_at")
    @Expose
    var endAt: String? = null

    /**
     * Coordinates are strings; parse them before any math.
     */
    @SerializedName("departure_lat")
    @Expose
    var departureLat: String? = null

    /**
     * The JSON key is departure_lon while the property is departureLng; the annotation, not the
     * property name, decides the wire key.
     */
    @SerializedName("departure_lon")
    @Expose
    var departureLng: String? = null

    @SerializedName("departure_name")
    @Expose
    var departureName: String? = null

    @SerializedName("departure_house_number")
    @Expose
    var departureHouseNumber: String? = null

    @SerializedName("departure_street")
    @Expose
    var departureStreet: String? = null

    @SerializedName("departure_city")
    @Expose
    var departureCity: String? = null

    @SerializedName("departure_region")
    @Expose
    var departureRegion: String? = null

    @SerializedName("departure_zip_code")
    @Expose
    var departureZipCode: String? = null

    @SerializedName("departure_country")
    @Expose
    var departureCountry: String? = null

    @SerializedName("destination_lat")
    @Expose
    var destinationLat: String? = null

    /**
     * Same lon-to-Lng mapping as on the departure side.
     */
    @SerializedName("destination_lon")
    @Expose
    var destinationLng: String? = null

    @SerializedName("destination_name")
    @Expose
    var destinationName: String? = null

    @SerializedName("destination_house_number")
    @Expose
    var destinationHouseNumber: String? = null

    @SerializedName("destination_street")
    @Expose
    var destinationStreet: String? = null

    @SerializedName("destination_city")
    @Expose
    var destinationCity: String? = null

    @SerializedName("destination_region")
    @Expose
    var destinationRegion: String? = null

    @SerializedName("destination_zip_code")
    @Expose
    var destinationZipCode: String? = null

    @SerializedName("destination_country")
    @Expose
    var destinationCountry: String? = null

    @SerializedName("destination_address")
    @Expose
    var destinationAddress: String? = null

    /**
     * Duration and distance arrive as strings with no unit fixed here.
     */
    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("distance")
    @Expose
    var distance: String? = null

    @SerializedName("remote_id")
    @Expose
    var remoteId: String? = null

    @SerializedName("event_created_at")
    @Expose
    var eventCreatedAt: String? = null

    @SerializedName("event_updated_at")
    @Expose
    var eventUpdatedAt: String? = null

    @SerializedName("privacy")
    @Expose
    var privacy: String? = null
}
