/*
 * Declares message types as nested classes of one holder, so each is named Events.Name or
 * Events.Carsharing.Name. None has behaviour beyond storing values. Classes without fields signal
 * purely by their type, while the others carry the ids, models, text or flags a receiver needs.
 * Most properties are var; the only private setter is on SelectParking.selectedMarker.
 */
package io.ulu.ulu.events

import io.ulu.ulu.models.Position
import io.ulu.ulu.network.CompanyUserPrivacySchedule
import io.ulu.ulu.network.Hotspot
import io.ulu.ulu.network.NearestObject
import io.ulu.ulu.network.ParkingPoint
import io.ulu.ulu.network.Trip
import io.ulu.ulu.network.Vehicle
import io.ulu.ulu.network.carsharing.Booking
import io.ulu.ulu.network.damage.DamageReportModel

/**
 * Events has no state. Its nested classes are not inner, so creating one needs no Events instance.
 */
class Events {

    class StartParking(var parkingPoint: ParkingPoint?)
    class StopParking(var parkingPoint: ParkingPoint?)
    class RestoreActionBarEvent @JvmOverloads constructor(var title: String,
                                var isHasErrors: Boolean,
                                var isIgnoreErrors: Boolean = true,
                                var backArrow: Boolean = false,
                                var homeEnabled: Boolean = true, var recreateForVehicleErrors: Boolean = false, var setDefCurrentVeh: Boolean = false)
    class MessageEvent(var message: String?)
    class ShowVehicleEvent(var id: Long?)
    class EditPoiEvent(val hotspot: Hotspot)
    class ShowScoreEvent(var vehicleId: Long?)
    class ShowCompetitionEvent(var vehicleId: Long?)
    /**
     * The destination and both parking points are fixed at construction. Only isNextScreen can
     * change, and it starts false unless passed.
     */
    class ShowAlternativeNavigationEvent @JvmOverloads constructor(val destination: NearestObject,
                                         val closestParkzone: ParkingPoint,
                                         val cheapestParkzone: ParkingPoint,
                                         var isNextScreen: Boolean = false)
    /**
     * Same fields and defaults as ShowAlternativeNavigationEvent but a separate type, so a
     * receiver tells the two apart by class alone.
     */
    class ShowOkParkEvent @JvmOverloads constructor(val destination: NearestObject,
                          val closestParkzone: ParkingPoint,
                          val cheapestParkzone: ParkingPoint,
                          var isNextScreen: Boolean = false
    )
    class OpenOkPopup
    class StopNavigationEvent
    class ParkingNotificationDismissed
    class NotificationDismissed
    class UpdateCurrentScreen
    /**
     * The selectedMarker constructor argument only seeds the property below. Outside code can read
     * it but can change it only through setP, which accepts any Int without checking it against
     * points.
     */
    class SelectParking(var points: List<ParkingPoint>?, selectedMarker: Int) {
        var selectedMarker: Int = selectedMarker
            private set

        fun setP(p: Int) {
            this.selectedMarker = p
        }
    }

    class OpenUrl(var link: String?)

    class OpenImage(var mainPicture: String?)

    class OpenVideo(var link: String?)

    class ShowParkingDetails(var vehicle: Vehicle?, var selectedParking: ParkingPoint?)

    class NavigationIntent(var searchString: String?)

    class NavigationStarted(var destination: Position?)

    // show onboarding screen
    class ShowOnboardingEvent

    class NavigationOverdraw

    class CheckForOverdrawPermissions

    class ApproachingParkzone

    class ActivityInFocus

    class ActivityOutOfFocus

    class FindCloseParkings(var destination: Position?)

    class SelectVehicle

    /**
     * There is no constructor parameter, so guid is null until a sender assigns it and receivers
     * must handle null.
     */
    class DamageReportUploadedEvent {
        var guid: String? = null
    }

    class AllowServiceRestart

    class NewFeedMessage

    class SetProfilePicture

    class ShowConversation(var id: Long?)

    class ShowTripDetails(var id: Long?)

    class ShowFuelEventDetails(var id: Long?)

    class ShowParkingEventDetails(var id: Long?)

    class ShowProgressFragment

    class HideProgressFragment

    class FeedMessageDismissed

    class SuccessfulParking

    class RefreshHomeScreen

    class VehiclesUpdated

    class VehicleUpdated

    class OpenPrivacySwitcher

    class OpenTripPrivacySwitcher(var tripId: Long, var listItemPos: Int?)

    class ShowNavigatePopup

    class TripDetailsVisible

    class EnableBackButton

    class SelectDestination(var nearestObject: NearestObject)

    class PopLastFragment

    class TripUpdated(var trip: Trip, var listItemPos: Int?)

    class RefreshVehicleList

    /**
     * Groups car sharing events under Events.Carsharing.
     */
    class Carsharing {
        class TimeFragmentEvent
        class VehicleFragmentEvent
        class ConfirmBookingEvent
        class HistoryEvent
        class ShowBookingEvent(var booking: Booking)
        class RefreshBookingList
        class StartBookingEvent(var booking: Booking)
        class CancelBookingEvent(var booking: Booking)
        class SuccessfulBooking(var booking: Booking)
        class UnsuccessfulBooking(var message: String)
    }

    /**
     * Groups damage report events under Events.DamageReport.
     */
    class DamageReport {
        class ShowReportDamage
        class ShowDamageReports
        class ShowDamageReportDetail(var damageReportModel: DamageReportModel)
    }

    class RefreshAgenda

    class ToggleDrawer

    class UpdatePrivacyScheduleEvent(var privacySchedule: CompanyUserPrivacySchedule)

    class ShowUnlockVehicle(var vehicle: Vehicle?)

    class UpdateProgress(var progress: Int?)

    /**
     * duration is 0 when omitted but can still be passed as null explicitly. From Java, the
     * one-argument constructor applies the 0 default.
     */
    class ErrorMessage @JvmOverloads constructor(val message: String?, val duration: Int? = 0)

}
