/*
 * Declares the HTTP contract of the app backend for Retrofit. NetService holds the base URL, and
 * Api describes each endpoint as an annotated method; Retrofit turns the path, verb, headers,
 * query map and body of each method into a request. A caller builds a Retrofit instance on that
 * base URL and creates an Api implementation from it. Each method then returns a Call that sends
 * nothing until it is executed or enqueued. Every method except login, register and forgotPassword
 * takes the Authorization header value from its caller, so the token is passed into each call
 * rather than kept in shared state here.
 */
package io.ulu.ulu.network

import io.ulu.ulu.fragments.PassengersResponse
import io.ulu.ulu.network.agenda.AgendaModelObj
import io.ulu.ulu.network.agenda.AgendaMultipleResponse
import io.ulu.ulu.network.agenda.AgendaSimpleResponse
import io.ulu.ulu.network.agenda.AgendaSingleResponse
import io.ulu.ulu.network.agenda.AgendaUpsertBody
import io.ulu.ulu.network.carsharing.BookingResponse
import io.ulu.ulu.network.carsharing.BookingsResponse
import io.ulu.ulu.network.carsharing.CarsharingDataObj
import io.ulu.ulu.network.carsharing.CarsharingVehiclesResponse
import io.ulu.ulu.network.carsharing.CompanySettingsResponse
import io.ulu.ulu.network.carsharing.PickupLocationsResponse
import io.ulu.ulu.network.carsharing.TimeslotsResponse
import io.ulu.ulu.network.carsharing.UserGroupsResponse
import io.ulu.ulu.network.carsharing.VehicleGroupsResponse
import io.ulu.ulu.network.damage.CreateDamageReportBodyModel
import io.ulu.ulu.network.damage.GETDamageReportsResponseModel
import io.ulu.ulu.network.damage.POSTDamageReportResponseModel
import io.ulu.ulu.network.damage.PUTDamageReportResponseModel
import io.ulu.ulu.network.damage.UpdateDamageReportBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Holds no mutable state; it only groups the base URL with the Api interface so both are reached
 * through one name.
 */
object NetService {
    /**
     * Every path in Api is relative and has no leading slash, so Retrofit resolves it under this
     * URL and keeps the URL's trailing path segments. Retrofit requires the trailing slash here
     * for a base URL that has a path, and a leading slash on an endpoint would replace those
     * segments.
     */
    val API_URL = "https://api.app-backend.example/api/v1/"

    /**
     * Retrofit generates the implementation from these annotations, and each Call can run only
     * once, so a retry needs clone(). The Authorization value is sent exactly as passed, so any
     * scheme prefix must already be part of it. Query map entries are URL-encoded and appended as
     * query parameters, and an empty map adds none. Path values are converted with toString and
     * encoded, and a null path value makes Retrofit throw when it builds the request, so no
     * request is sent.
     */
    interface Api {
        ///Registration and Login
        @POST("sessions")
        fun login(@QueryMap options: Map<String, String>, @Body loginObj: LoginObj): Call<LoginResponse>

        /**
         * Sends the same LoginObj body as login, but to the users collection, and parses the reply
         * into the same LoginResponse type, so code that reads a login result can read a
         * registration result the same way.
         */
        @POST("users")
        fun register(@QueryMap options: Map<String, String>, @Body loginObj: LoginObj): Call<LoginResponse>

        /**
         * Takes neither a token nor query options; the UpdateUserObj body is all the server
         * receives, so it can be called before any token exists.
         */
        @POST("reset_password")
        fun forgotPassword(@Body updateUserObj: UpdateUserObj): Call<LoginResponse>

        /**
         * Unlike forgotPassword this needs the token, and its body is UpdateUserPasswordObj; the
         * reply is still parsed into LoginResponse.
         */
        @POST("update_user_password")
        fun updateUserPassword(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>,
                               @Body updateUserPasswordObj: UpdateUserPasswordObj): Call<LoginResponse>

        /**
         * Targets users/me, so which user is changed follows from the token rather than from an id
         * in the path. The body reuses UpdateUserObj, the same type forgotPassword sends.
         */
        @PUT("users/me")
        fun updateUser(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>,
                       @Body updateUserObj: UpdateUserObj): Call<LoginResponse>

        ///Companies/Settings
        @GET("settings/company_user_privacy_schedules")
        fun companyUserPrivacySchedules(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<CompanyUserPrivacySchedulesResponse>

        ///User
        @GET("users/me/permissions")
        fun getPermissions(@Header("Authorization") accessToken: String): Call<PermissionsResponse>

        /**
         * Writes one entry of the collection that notifications reads. notificationId fills the
         * path, so passing null fails when Retrofit builds the request. The reply uses the same
         * GlobalNotificationResponse type as the read.
         */
        @PUT("users/me/global_notification_settings/{notificationId}")
        fun updateNotifications(@Header("Authorization") accessToken: String,
                                @Path("notificationId") notificationId: Long?,
                                @QueryMap options: Map<String, String>,
                                @Body globalNotificationSetting: GlobalNotificationSetting): Call<GlobalNotificationResponse>

        /**
         * Posts the changed schedule, while the schedules themselves are read through
         * companyUserPrivacySchedules under settings. The reply has its own update response type
         * rather than the list type.
         */
        @POST("users/me/update_company_user_privacy_schedule")
        fun updateCompanyUserPrivacySchedule(@Header("Authorization") accessToken: String,
                                             @QueryMap options: Map<String, String>,
                                             @Body body: CompanyUserPrivacyScheduleObj): Call<CompanyUserPrivacySchedulesUpdateResponse>

        /**
         * Read side of updateNotifications; it sends only the token and query options and parses
         * the reply into GlobalNotificationResponse.
         */
        @GET("users/me/global_notification_settings")
        fun notifications(@Header("Authorization") accessToken: String,
                          @QueryMap options: Map<String, String>): Call<GlobalNotificationResponse>

        //Driving competition results
        @GET("users/me/get_driving_competition_results")
        fun fetchDrivingCompetitionResults(@Header("Authorization") accessToken: String,
                                           @QueryMap options: Map<String, String>): Call<DrivingCompetitionResultsResponse>

        ///History of the vehicle for the company
        @GET("vehicles/{vehicleId}/history")
        fun trips(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?,
                  @QueryMap options: Map<String, String>): Call<HistoryResponse>

        ///Vehicles/Devices
        @GET("vehicles/")
        fun vehicles(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<VehiclesResponse>

        /**
         * Fetches one vehicle into the singular VehicleResponse, unlike vehicles, updateVehicle
         * and update, which all parse into VehiclesResponse.
         */
        @GET("vehicles/{vehicleId}")
        fun vehicle(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>): Call<VehicleResponse>

        /**
         * Has no body, so every changed value must travel in the query options; the reply is
         * parsed as the plural VehiclesResponse.
         */
        @PUT("vehicles/{vehicleId}")
        fun updateVehicle(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>): Call<VehiclesResponse>

        /**
         * Same verb, path template and parameters as updateVehicle except for the trailing slash.
         * Retrofit keeps that slash, so the two methods send URLs that differ by it.
         */
        @PUT("vehicles/{vehicleId}/")
        fun update(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>): Call<VehiclesResponse>

        ///Score of a vehicle
        @GET("vehicles/{vehicleId}/scores_for_period/")
        fun scores(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?,
                   @QueryMap options: Map<String, String>): Call<ScoresResponse>

        ///Score of a vehicle
        @GET("vehicles/{vehicleId}/get_scores")
        fun getScoresNew(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long,
                         @QueryMap options: Map<String, String>): Call<ScoreResponse>

        ///Fuel events of a trip
        @GET("vehicles/{vehicleId}/fuel_events/{tripId}")
        fun fuel(@Header("Authorization") accessToken: String, @Path("tripId") tripId: Long?,
                 @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>): Call<FuelEventResponse>

        /// Get list of feed elements
        @GET("feed_objects")
        fun feed(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<List<FeedResponse>>

        ///Flitsmeister features
        @GET("flitsmeister_features")
        fun flitsmeister(@Header("Authorization") accessToken: String): Call<FMResponse>

        ///Get trip info
        @GET("trips/{tripId}")
        fun trip(@Header("Authorization") accessToken: String, @Path("tripId") tripId: Long?,
                 @QueryMap options: Map<String, String>): Call<TripResponse>

        ///Update a trip
        @PUT("trips/{tripId}")
        fun updateTrip(@Header("Authorization") accessToken: String, @Path("tripId") tripId: Long?,
                 @QueryMap options: Map<String, String>): Call<TripResponse>

        // Get closest locations
        @GET("get_closest")
        fun getClosest(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<ClosestResponse>

        //Reverse geocode
        @GET("reverse_geocode_address")
        fun reverseGeocode(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<ReverseGeocodeResponse>

        //Navigate
        @GET("navigate")
        fun navigate(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<NavigationSearchResponse>

        //Update odometer
        @POST("vehicles/{vehicleId}/update_keurmerk_odometer")
        fun updateOdometer(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>, @Body odometer: OdometerObj): Call<OdometerResponse>

        //Send location to get driver
        @POST("vehicles/{vehicleId}/detect_driver")
        fun sendDriverLocation(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: String, @QueryMap options: Map<String, String>, @Body driverLocationObj: DriverLocationObj): Call<DriverIdResponse>

        //Add passengers
        @POST("trips/{tripId}/passengers")
        fun addPassengers(@Header("Authorization") accessToken: String, @Path("tripId") tripId: Long?, @QueryMap options: Map<String, String>): Call<PassengersResponse>

        //Fetch passengers
        @GET("trips/{tripId}/passengers")
        fun fetchPassengers(@Header("Authorization") accessToken: String, @Path("tripId") tripId: Long?, @QueryMap options: Map<String, String>): Call<PassengersResponse>

        //Add vehicle
        @POST("vehicles")
        fun createVehicle(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Body vehicle: VehicleObj): Call<VehicleResponse>

        //Add vehicle without device
        @POST("vehicles/without_device")
        fun createVehicleWithoutDevice(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Body vehicle: VehicleObj): Call<VehicleResponse>

        /**
         * Posts to the same endpoint as createVehicleWithoutDevice but serializes a WithoutDevice
         * body instead of a VehicleObj, so the JSON sent depends on which of the two is called.
         */
        @POST("vehicles/without_device")
        fun withoutDevice(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Body withoutDevice: WithoutDevice): Call<VehicleResponse>

        //Delete vehicle
        @DELETE("vehicles/{vehicleId}")
        fun deleteVehicle(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>): Call<VehicleResponse>

        //Set device
        @POST("mobile_devices")
        fun setMobileDevice(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Body mobileDeviceObj: MobileDeviceObj): Call<SetMobileDeviceResponse>

        //Unset device
        @DELETE("mobile_devices/{mobileDeviceId}")
        fun unsetMobileDevice(@Header("Authorization") accessToken: String, @Path("mobileDeviceId") mobileDeviceId: String, @QueryMap options: Map<String, String>): Call<SetMobileDeviceResponse>

        //Navigate to cheapest
        @GET("navigate_to_cheapest")
        fun navigateToCheapest(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<NavigateToCheapestResponse>

        //Hotspot types
        @GET("hotspot_types_index")
        fun hotspotTypes(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<HotspotTypesResponse>

        //Hotspots
        @GET("hotspots")
        fun hotspots(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<HotspotsResponse>

        //Delete Hotspot
        @DELETE("hotspots/{hotspotId}")
        fun deleteHotspot(@Header("Authorization") accessToken: String, @Path("hotspotId") hotspotId: Long?, @QueryMap options: Map<String, String>): Call<HotspotsResponse>

        //Hotspots
        @GET("hotspots/{hotspotId}")
        fun hotspot(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Path("hotspotId") hotspotId: Long?): Call<HotspotResponse>

        //Add new Hotspots
        @POST("hotspots")
        fun addNewHotspot(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Body hotspotObj: HotspotObj): Call<HotspotResponse>

        //Edit Hotspots
        @PUT("hotspots/{hotspotId}")
        fun editHotspot(@Header("Authorization") accessToken: String, @Path("hotspotId") hotspotId: Long?, @QueryMap options: Map<String, String>, @Body hotspotObj: HotspotObj): Call<HotspotResponse>

        //Search parking spots
        @GET("selling_points_search")
        fun sellingPointSearch(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>): Call<ParkingResponse>

        //Find places near a vehicle
        @GET("vehicles/{vehicleId}/show_close_parking")
        fun closestParking(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>): Call<ParkingResponse>

        //Store location search
        @POST("users/me/store_location_search")
        fun storeLocationSearch(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>, @Body userLocationStoreObj: UserLocationStoreObj): Call<NavigationSearchResponse>

        ///History of a user for a company
        @GET("users/me/history")
        fun userTrips(@Header("Authorization") accessToken: String,
                  @QueryMap options: Map<String, String>): Call<HistoryResponse>

        ///Get trips that a user passed through an area in a polygon
        @GET("vehicles/{vehicleId}/retrieve_area_by_location")
        fun areaByLocation(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?,
                  @QueryMap options: Map<String, String>): Call<HistoryResponse>

        ///Carsharing vehicles
        @POST("carsharing/carsharing_vehicles")
        fun getCarsharingVehicles(@Header("Authorization") accessToken: String,
                                  @Body carsharingDataObj: CarsharingDataObj,
                                  @QueryMap options: Map<String, String>): Call<CarsharingVehiclesResponse>

        ///Carsharing
        //Get company settings
        @GET("carsharing/company_settings")
        fun getCompanySettings(
                @Header("Authorization") accessToken: String,
                @QueryMap options: Map<String, String>
        ): Call<CompanySettingsResponse>

        //Get vehicle groups
        @POST("carsharing/vehicle_groups")
        fun getVehicleGroups(
                @Header("Authorization") accessToken: String,
                @Body carsharingDataObj: CarsharingDataObj,
                @QueryMap options: Map<String, String>
        ): Call<VehicleGroupsResponse>

        //Get user groups
        @POST("carsharing/user_groups")
        fun getUserGroups(
                @Header("Authorization") accessToken: String,
                @Body carsharingDataObj: CarsharingDataObj,
                @QueryMap options: Map<String, String>
        ): Call<UserGroupsResponse>

        //Get pickup locations
        @POST("carsharing/pickup_locations")
        fun getPickupLocations(
                @Header("Authorization") accessToken: String,
                @Body carsharingDataObj: CarsharingDataObj,
                @QueryMap options: Map<String, String>
        ): Call<PickupLocationsResponse>

        //Get timeslots
        @POST("carsharing/timeslots")
        fun getTimeslots(
                @Header("Authorization") accessToken: String,
                @Body carsharingDataObj: CarsharingDataObj,
                @QueryMap options: Map<String, String>
        ): Call<TimeslotsResponse>

        //Create booking
        @POST("carsharing/booking")
        fun createBooking(
                @Header("Authorization") accessToken: String,
                @Body carsharingDataObj: CarsharingDataObj,
                @QueryMap options: Map<String, String>
        ): Call<BookingResponse>

        //Get bookings
        @GET("carsharing/booking")
        fun getBookings(
                @Header("Authorization") accessToken: String,
                @QueryMap options: Map<String, String>
        ): Call<BookingsResponse>

        //Get booking with id
        @GET("carsharing/booking/{bookingId}")
        fun getBooking(
                @Header("Authorization") accessToken: String,
                @Path("bookingId") bookingId: Int?,
                @QueryMap options: Map<String, String>
        ): Call<BookingResponse>

        //Cancel booking of a user
        @DELETE("carsharing/booking/{bookingId}")
        fun cancelBooking(
                @Header("Authorization") accessToken: String,
                @Path("bookingId") bookingId: Int?,
                @QueryMap options: Map<String, String>
        ): Call<BookingResponse>

        /**
         * Despite its name this is a POST, and its only input besides the token is the
         * CustomerOrderObj body; it takes no query options.
         */
        @POST("customer_orders")
        fun getCustomerOrder(@Header("Authorization") accessToken: String,
                             @Body customerOrderObj: CustomerOrderObj): Call<CustomerOrdersResponse>


        /**---Conversations---*/
        @GET("conversations")
        fun fetchConversations(@Header("Authorization") accessToken: String, @QueryMap options: Map<String, String>) : Call<ConversationsResponse>

        /**
         * Takes no query options, so unlike fetchConversations it sends only the token and the id
         * in the path.
         */
        @GET("conversations/{conversationId}")
        fun getConversation(@Header("Authorization") accessToken: String, @Path("conversationId") conversationId: Long?) : Call<ConversationResponse>

        /**
         * Creates a conversation from a ConversationObj body; markAsRead and addComment send the
         * same body type.
         */
        @POST("conversations")
        fun createNewConversation(@Header("Authorization") accessToken: String,
                                  @Body conversationObj: ConversationObj) : Call<ConversationResponse>

        /**
         * Sends the same PUT, to the same path and with the same body type, as addComment. What
         * the request carries differs only in the fields set on the ConversationObj.
         */
        @PUT("conversations/{conversationId}")
        fun markAsRead(@Header("Authorization") accessToken: String, @Path("conversationId") conversationId: Long?,
                              @Body conversationObj: ConversationObj) : Call<ConversationResponse>
        /**
         * Has the same request shape as markAsRead, so a comment is told apart only by what the
         * ConversationObj carries.
         */
        @PUT("conversations/{conversationId}")
        fun addComment(@Header("Authorization") accessToken: String, @Path("conversationId") conversationId: Long?,
                       @Body conversationObj: ConversationObj) : Call<ConversationResponse>

        /**
         * PS_rights
         */
        @GET("vehicles/{vehicleId}/ps_rights/active")
        fun psRights(@Header("Authorization") accessToken: String,
                     @Path("vehicleId") vehicleId: Long?) : Call<SuccessParkingResponse>

        /**
         * The literal segment active sits where removePsRights puts an id. This DELETE and the
         * psRights GET without an id therefore address the same URL with different verbs.
         */
        @DELETE("vehicles/{vehicleId}/ps_rights/active")
        fun removeActivePsRights(@Header("Authorization") accessToken: String,
                                  @Path("vehicleId") vehicleId: Long?) : Call<SuccessParkingResponse>

        /**
         * Removes one right by its id under the vehicle, as opposed to the active right that
         * removeActivePsRights targets.
         */
        @DELETE("vehicles/{vehicleId}/ps_rights/{psRightsId}")
        fun removePsRights(@Header("Authorization") accessToken: String,
                           @Path("vehicleId") vehicleId: Long?, @Path("psRightsId") psRightsId: Long?) : Call<SuccessParkingResponse>

        /**
         * Overloads psRights: this variant adds the right's id and query options, and Kotlin picks
         * between the two by their argument lists, so both forms share one name.
         */
        @GET("vehicles/{vehicleId}/ps_rights/{psRightsId}")
        fun psRights(@Header("Authorization") accessToken: String, @Path("vehicleId") vehicleId: Long?,
                     @Path("psRightsId") psRightsId: Long?,
                     @QueryMap options: Map<String, String>) : Call<SuccessParkingResponse>

        /**
         * Has the same URL shape as the psRights overload above, but fills the last segment with a
         * trip id and parses a PsRightResponse. tripId comes first in the parameters, but Retrofit
         * matches path values by name, so the argument order does not change the URL.
         */
        @GET("vehicles/{vehicleId}/ps_rights/{tripId}")
        fun ps_right(@Header("Authorization") accessToken: String,
                     @Path("tripId") tripId: Long?, @Path("vehicleId") vehicleId: Long?,
                     @QueryMap options: Map<String, String>) : Call<PsRightResponse>

        /**
         * Creates a right for the vehicle from a PsRightPostObj body and gets back the same
         * SuccessParkingResponse as the read and delete calls.
         */
        @POST("vehicles/{vehicleId}/ps_rights")
        fun createPsRights(@Header("Authorization") accessToken: String,
                           @Path("vehicleId") vehicleId: Long?, @QueryMap options: Map<String, String>, @Body ps_right: PsRightPostObj) : Call<SuccessParkingResponse>

        /**
         * User Location
         *
         */
        @POST("users/{userId}/update_device_location")
        fun updateDeviceLocation(
                @Header("Authorization") accessToken: String,
                @Path("userId") userId: String,
                @Body updateUserDeviceLocation: UpdateUserDeviceLocation
        ): Call<IgnoreResponse>

        /**
         *  In App Payments
         */
        @GET("users/me/mollie_confirmation_payment")
        fun getPaymentConfirmation(
                @Header("Authorization") accessToken: String
        ) : Call<PaymentConfirmationResponse>

        /**
         * The user id is inserted as given and URL-encoded by Retrofit.
         */
        @POST("users/{userId}/remove_mollie_payment")
        fun removeMolliePayment(@Header("Authorization") accessToken: String,
                                @Path("userId") userId: String,
                                @QueryMap options: Map<String, String>) : Call<PaymentConfirmationResponse>

        /**
         * Damage Reports
         */
        @GET("vehicles/{vehicleId}/damage_reports")
        fun getDamageReports(
            @Header("Authorization") accessToken: String,
            @Path("vehicleId") vehicleId: String
        ) : Call<GETDamageReportsResponseModel>

        /**
         * Here vehicleId is a String, unlike the Long ids of most vehicle calls. Retrofit
         * URL-encodes it, so a value containing a slash becomes one encoded segment rather than
         * two.
         */
        @POST("vehicles/{vehicleId}/damage_reports")
        fun createDamageReport(
            @Header("Authorization") accessToken: String,
            @Path("vehicleId") vehicleId: String,
            @Body createDamageReportBodyModel: CreateDamageReportBodyModel
        ) : Call<POSTDamageReportResponseModel>

        /**
         * Addresses one report by both the vehicle id and the report id. Each verb has its own
         * request and response model types, so GET, POST and PUT replies are parsed separately.
         */
        @PUT("vehicles/{vehicleId}/damage_reports/{reportId}")
        fun updateDamageReport(
            @Header("Authorization") accessToken: String,
            @Path("vehicleId") vehicleId: String,
            @Path("reportId") reportId: String,
            @Body updateDamageReportBodyModel: UpdateDamageReportBodyModel
        ) : Call<PUTDamageReportResponseModel>

        /**
         * A g e n d a
         */

        @POST("agenda_events?")
        fun createAgendaEvent(
            @Header("Authorization") accessToken: String,
            @Body agendaModelObj: AgendaModelObj
        ) : Call<AgendaSingleResponse>

        /**
         * Reads one event by its string id and shares the single-event reply type with create and
         * update.
         */
        @GET("agenda_events/{eventId}")
        fun getAgendaEvent(
            @Header("Authorization") accessToken: String,
            @Path("eventId") eventId: String
        ) : Call<AgendaSingleResponse>

        /**
         * Its only input besides the token is the query options, and the reply is parsed into the
         * multi-event type.
         */
        @GET("agenda_events")
        fun getAgendaEvents(
            @Header("Authorization") accessToken: String,
            @QueryMap options: Map<String, String>
        ) : Call<AgendaMultipleResponse>

        /**
         * Sends a whole AgendaModelObj body for the event, the same type that createAgendaEvent
         * posts.
         */
        @PUT("agenda_events/{eventId}")
        fun updateAgendaEvent(
            @Header("Authorization") accessToken: String,
            @Path("eventId") eventId: String,
            @Body agendaModelObj: AgendaModelObj
        ) : Call<AgendaSingleResponse>

        /**
         * Both this delete and the push-notification call below get back AgendaSimpleResponse
         * rather than an event.
         */
        @DELETE("agenda_events/{eventId}")
        fun deleteAgendaEvent(
            @Header("Authorization") accessToken: String,
            @Path("eventId") eventId: String
        ) : Call<AgendaSimpleResponse>

        /**
         * Posts with no body and no query options, so the event id in the path is the only input
         * besides the token.
         */
        @POST("agenda_events/{eventId}/post_notification")
        fun sendAgendaEventPushNotification(
            @Header("Authorization") accessToken: String,
            @Path("eventId") eventId: String
        ) : Call<AgendaSimpleResponse>

        /**
         * Takes an AgendaUpsertBody plus query options and, like getAgendaEvents, parses the reply
         * into the multi-event type.
         */
        @POST("agenda_events_upsert")
        fun upsertAgendaEvent(
            @Header("Authorization") accessToken: String,
            @QueryMap options: Map<String, String>,
            @Body body: AgendaUpsertBody
        ): Call<AgendaMultipleResponse>
    }
}
