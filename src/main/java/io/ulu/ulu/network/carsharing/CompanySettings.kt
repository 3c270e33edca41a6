/*
 * Per-company carsharing rules as Gson parses them: booking limits, cancellation and gap timings,
 * currency, payment type and a default weekly schedule that reuses DefaultTimeSchedule.
 * CompanySettingsResponse delivers one instance. Numeric settings are Int?, so a JSON value such
 * as 1.5, or one above Int range, makes Gson throw instead of rounding, and an absent key leaves
 * null rather than zero.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanySettings {
    /**
     * Declared Int rather than Boolean, so a JSON true or false here fails to parse.
     */
    @SerializedName("confirmation")
    @Expose
    var confirmation: Int? = null
    @SerializedName("confirmation_by")
    @Expose
    var confirmationBy: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("currency")
    @Expose
    var currency: String? = null
    @SerializedName("days_available_for_reservation")
    @Expose
    var daysAvailableForReservation: Int? = null
    @SerializedName("default_days_unavailable")
    @Expose
    var defaultDaysUnavailable: String? = null
    @SerializedName("default_time_schedule")
    @Expose
    var defaultTimeSchedule: DefaultTimeSchedule? = null
    @SerializedName("default_timeframe_length")
    @Expose
    var defaultTimeframeLength: Int? = null
    @SerializedName("entity_id")
    @Expose
    var entityId: String? = null
    @SerializedName("entity_type")
    @Expose
    var entityType: String? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    /**
     * Nullable Boolean: null means the key was absent, which is distinct from false.
     */
    @SerializedName("is_carsharing")
    @Expose
    var isCarsharing: Boolean? = null
    @SerializedName("minimum_booking_period_length")
    @Expose
    var minimumBookingPeriodLength: Int? = null
    @SerializedName("payment_type")
    @Expose
    var paymentType: String? = null
    @SerializedName("time_before_bookings")
    @Expose
    var timeBeforeBookings: Int? = null
    @SerializedName("time_before_cancelation")
    @Expose
    var timeBeforeCancelation: Int? = null
    @SerializedName("time_unavailable_between_bookings")
    @Expose
    var timeUnavailableBetweenBookings: Int? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
}
