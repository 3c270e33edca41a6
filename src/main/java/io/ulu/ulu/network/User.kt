/*
 * Gson model of a user profile. It covers identity, login, name, contact and address fields,
 * picture and image data, agenda timings in minutes, and the score, score change and place. Every
 * exposed field is nullable, so a partial JSON object leaves the remaining fields null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("password")
    @Expose
    var password: String? = null
    @SerializedName("firstname")
    @Expose
    var firstname: String? = null
    @SerializedName("lastname")
    @Expose
    var lastname: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("phone")
    @Expose
    var phone: String? = null
    @SerializedName("zip_code")
    @Expose
    var zipCode: String? = null
    @SerializedName("housenumber")
    @Expose
    var housenumber: String? = null
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("city")
    @Expose
    var city: String? = null
    @SerializedName("picture")
    @Expose
    var picture: String? = null
    @SerializedName("image_data")
    @Expose
    var imageData: String? = null
    /**
     * Both agenda minute fields are Int?, so an unset value stays null and is distinct from zero
     * minutes.
     */
    @SerializedName("agenda_departure_alert_time_in_minutes")
    @Expose
    var agendaDepartureAlertTimeInMinutes: Int? = null
    @SerializedName("agenda_parking_time_in_minutes")
    @Expose
    var agendaParkingTimeInMinutes: Int? = null
    @SerializedName("current_enabled_agenda")
    @Expose
    var currentEnabledAgenda: String? = null
    /**
     * The score, scoreChange and place fields are boxed Int?, so an absent value reads as null
     * rather than 0.
     */
    @SerializedName("score")
    @Expose
    var score: Int? = null
    @SerializedName("score_change")
    @Expose
    var scoreChange: Int? = null
    @SerializedName("place")
    @Expose
    var place: Int? = null
    /** Selection state in a picker list; transient so request bodies and caches leave it out. */
    @Transient
    var selected: Boolean = false
}
