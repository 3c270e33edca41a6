/*
 * Holds one permission record that Gson decodes from JSON, with each property bound to a
 * snake_case key through @SerializedName. Gson creates the object through the class's no-argument
 * constructor and then sets each property whose key is present. Properties whose keys are missing
 * keep their initial values: null for the nullable ones and false for drivingCompetition. Because
 * @Expose marks every property, a Gson built with excludeFieldsWithoutExposeAnnotation still reads
 * and writes all of them. Most properties are Boolean? flags, and a few carry ids, timestamps,
 * role text or untyped values.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with no validation, so any holder of an instance can change a
 * flag after decoding. Nothing here links one flag to another, so a view_ flag and the matching
 * edit_ flag are read and stored independently.
 */
class Permissions {
    /**
     * Each Boolean? flag has three states: true, false and null, where null means the key was
     * absent or explicitly null. A check written as flag == true treats null like false, while
     * flag != false treats it like true. Gson also accepts the strings "true" and "false" for
     * these flags but rejects numbers such as 1.
     */
    @SerializedName("add_uuid_driver_id")
    @Expose
    var addUuidDriverId: Boolean? = null

    @SerializedName("api")
    @Expose
    var api: Boolean? = null

    @SerializedName("assign_driver")
    @Expose
    var assignDriver: Boolean? = null

    @SerializedName("assign_owner")
    @Expose
    var assignOwner: Boolean? = null

    @SerializedName("can_search_hotspots")
    @Expose
    var canSearchHotspots: Boolean? = null

    @SerializedName("carsharing")
    @Expose
    var carsharing: Boolean? = null

    @SerializedName("change_device_ownership")
    @Expose
    var changeDeviceOwnership: Boolean? = null

    /**
     * This is an Int, so a company id above 2147483647 or with a fractional part makes Gson throw
     * a JsonSyntaxException, and the whole record fails to decode, unlike id and entityId, which
     * are Long.
     */
    @SerializedName("company_id")
    @Expose
    var companyId: Int? = null

    @SerializedName("company_user_schedules")
    @Expose
    var companyUserSchedules: Boolean? = null

    @SerializedName("create_business_parking")
    @Expose
    var createBusinessParking: Boolean? = null

    @SerializedName("create_companies")
    @Expose
    var createCompanies: Boolean? = null

    @SerializedName("create_company_users")
    @Expose
    var createCompanyUsers: Boolean? = null

    @SerializedName("create_devices")
    @Expose
    var createDevices: Boolean? = null

    @SerializedName("create_geofences")
    @Expose
    var createGeofences: Boolean? = null

    @SerializedName("create_ibuttons")
    @Expose
    var createIbuttons: Boolean? = null

    @SerializedName("create_parking")
    @Expose
    var createParking: Boolean? = null

    @SerializedName("create_point_of_interest")
    @Expose
    var createPointOfInterest: Boolean? = null

    @SerializedName("create_services")
    @Expose
    var createServices: Boolean? = null

    @SerializedName("create_sms")
    @Expose
    var createSms: Boolean? = null

    @SerializedName("create_trips")
    @Expose
    var createTrips: Boolean? = null

    @SerializedName("create_vehicles")
    @Expose
    var createVehicles: Boolean? = null

    /**
     * Kept as the raw JSON string, as is updatedAt; no date parsing happens here, so any format
     * handling falls to whoever reads it.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    /**
     * Typed as Any?, so Gson picks the shape from the JSON: objects become LinkedTreeMap, arrays
     * become ArrayList and numbers become Double, so a value of 5 reads back as 5.0. Callers must
     * check and cast before use.
     */
    @SerializedName("current_company_groups")
    @Expose
    var currentCompanyGroups: Any? = null

    /**
     * Decoded the same untyped way as currentCompanyGroups, so it may hold a map, a list, a
     * Double, a String, a Boolean or null.
     */
    @SerializedName("current_company_user_schedule")
    @Expose
    var currentCompanyUserSchedule: Any? = null

    /**
     * Because this is a String, a JSON number here is read as its text, but a JSON object or array
     * under this key makes decoding fail.
     */
    @SerializedName("current_vehicle")
    @Expose
    var currentVehicle: String? = null

    /**
     * Also Any?, so even a numeric value arrives as a Double rather than an Int or a Long.
     */
    @SerializedName("custom_company_role_id")
    @Expose
    var customCompanyRoleId: Any? = null

    @SerializedName("delete_companies")
    @Expose
    var deleteCompanies: Boolean? = null

    @SerializedName("delete_company_users")
    @Expose
    var deleteCompanyUsers: Boolean? = null

    @SerializedName("delete_devices")
    @Expose
    var deleteDevices: Boolean? = null

    @SerializedName("delete_ibuttons")
    @Expose
    var deleteIbuttons: Boolean? = null

    @SerializedName("delete_services")
    @Expose
    var deleteServices: Boolean? = null

    @SerializedName("delete_trip")
    @Expose
    var deleteTrip: Boolean? = null

    @SerializedName("delete_vehicles")
    @Expose
    var deleteVehicles: Boolean? = null

    @SerializedName("deleted")
    @Expose
    var deleted: Boolean? = null

    @SerializedName("destroy_geofences")
    @Expose
    var destroyGeofences: Boolean? = null

    @SerializedName("destroy_point_of_interest")
    @Expose
    var destroyPointOfInterest: Boolean? = null

    @SerializedName("destroy_sms")
    @Expose
    var destroySms: Boolean? = null

    @SerializedName("disable_all_notifications")
    @Expose
    var disableAllNotifications: Boolean? = null

    @SerializedName("disconnect_vehicles")
    @Expose
    var disconnectVehicles: Boolean? = null

    /**
     * The driver_id key is read as a Boolean? flag, so a numeric value under this key fails
     * decoding rather than being stored.
     */
    @SerializedName("driver_id")
    @Expose
    var driverId: Boolean? = null

    @SerializedName("driving_behaviour")
    @Expose
    var drivingBehaviour: Boolean? = null

    /**
     * This is the only non-null property; it compiles to a primitive boolean field initialised to
     * false. An absent key leaves it false, and Gson skips JSON null for primitive fields, so an
     * explicit null also leaves it false.
     */
    @SerializedName("driving_competition")
    @Expose
    var drivingCompetition: Boolean = false

    @SerializedName("edit_companies")
    @Expose
    var editCompanies: Boolean? = null

    @SerializedName("edit_company_users")
    @Expose
    var editCompanyUsers: Boolean? = null

    @SerializedName("edit_devices")
    @Expose
    var editDevices: Boolean? = null

    @SerializedName("edit_driver_id")
    @Expose
    var editDriverId: Boolean? = null

    @SerializedName("edit_geofences")
    @Expose
    var editGeofences: Boolean? = null

    @SerializedName("edit_notification_settings")
    @Expose
    var editNotificationSettings: Boolean? = null

    @SerializedName("edit_odometer")
    @Expose
    var editOdometer: Boolean? = null

    @SerializedName("edit_point_of_interest")
    @Expose
    var editPointOfInterest: Boolean? = null

    @SerializedName("edit_services")
    @Expose
    var editServices: Boolean? = null

    @SerializedName("edit_trip_notes")
    @Expose
    var editTripNotes: Boolean? = null

    @SerializedName("edit_trips")
    @Expose
    var editTrips: Boolean? = null

    @SerializedName("edit_vehicle_inspection_date")
    @Expose
    var editVehicleInspectionDate: Boolean? = null

    @SerializedName("edit_vehicles")
    @Expose
    var editVehicles: Boolean? = null

    /**
     * A Long, so values beyond the Int range decode here, unlike companyId and userId.
     */
    @SerializedName("entity_id")
    @Expose
    var entityId: Long? = null

    @SerializedName("entity_type")
    @Expose
    var entityType: String? = null

    @SerializedName("geofence_routes")
    @Expose
    var geofenceRoutes: Boolean? = null

    /**
     * Also a Long, with the same wider range as entityId.
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("iframe_page")
    @Expose
    var iframePage: Boolean? = null

    @SerializedName("is_group_admin")
    @Expose
    var isGroupAdmin: Boolean? = null

    @SerializedName("is_keurmerk")
    @Expose
    var isKeurmerk: Boolean? = null

    /**
     * Decoded independently like every other flag; its value does not change any create_, edit_ or
     * delete_ property in this object.
     */
    @SerializedName("is_read_only")
    @Expose
    var isReadOnly: Boolean? = null

    @SerializedName("limited_api_only")
    @Expose
    var limitedApiOnly: Boolean? = null

    @SerializedName("live_driver_id")
    @Expose
    var liveDriverId: Boolean? = null

    @SerializedName("make_own_company")
    @Expose
    var makeOwnCompany: Boolean? = null

    @SerializedName("messaging")
    @Expose
    var messaging: Boolean? = null

    @SerializedName("parking")
    @Expose
    var parking: Boolean? = null

    @SerializedName("passengers")
    @Expose
    var passengers: Boolean? = null

    @SerializedName("read_notifications")
    @Expose
    var readNotifications: Boolean? = null

    @SerializedName("recall_device")
    @Expose
    var recallDevice: Boolean? = null

    @SerializedName("right_dashboard")
    @Expose
    var rightDashboard: Boolean? = null

    /**
     * Free text with no fixed set of values, so any string the JSON supplies is accepted as it
     * stands.
     */
    @SerializedName("role")
    @Expose
    var role: String? = null

    @SerializedName("schedule_reports")
    @Expose
    var scheduleReports: Boolean? = null

    @SerializedName("send_reports")
    @Expose
    var sendReports: Boolean? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * An Int like companyId, so an out-of-range or fractional number here also makes the whole
     * record fail to decode.
     */
    @SerializedName("user_id")
    @Expose
    var userId: Int? = null

    @SerializedName("view_companies")
    @Expose
    var viewCompanies: Boolean? = null

    @SerializedName("view_company_users")
    @Expose
    var viewCompanyUsers: Boolean? = null

    @SerializedName("view_created_companies")
    @Expose
    var viewCreatedCompanies: Boolean? = null

    @SerializedName("view_devices")
    @Expose
    var viewDevices: Boolean? = null

    @SerializedName("view_driver_id")
    @Expose
    var viewDriverId: Boolean? = null

    @SerializedName("view_exact_time")
    @Expose
    var viewExactTime: Boolean? = null

    @SerializedName("view_fleet_reports")
    @Expose
    var viewFleetReports: Boolean? = null

    @SerializedName("view_footer_on_vehicle_card")
    @Expose
    var viewFooterOnVehicleCard: Boolean? = null

    @SerializedName("view_geofences")
    @Expose
    var viewGeofences: Boolean? = null

    @SerializedName("view_ibuttons")
    @Expose
    var viewIbuttons: Boolean? = null

    @SerializedName("view_imei_on_vehicle_card")
    @Expose
    var viewImeiOnVehicleCard: Boolean? = null

    @SerializedName("view_insurance_reports")
    @Expose
    var viewInsuranceReports: Boolean? = null

    @SerializedName("view_keurmerk_reports")
    @Expose
    var viewKeurmerkReports: Boolean? = null

    @SerializedName("view_leasing_reports")
    @Expose
    var viewLeasingReports: Boolean? = null

    @SerializedName("view_map")
    @Expose
    var viewMap: Boolean? = null

    @SerializedName("view_notifications")
    @Expose
    var viewNotifications: Boolean? = null

    @SerializedName("view_parking")
    @Expose
    var viewParking: Boolean? = null

    @SerializedName("view_point_of_interest")
    @Expose
    var viewPointOfInterest: Boolean? = null

    @SerializedName("view_privacy_filters")
    @Expose
    var viewPrivacyFilters: Boolean? = null

    @SerializedName("view_private_trips")
    @Expose
    var viewPrivateTrips: Boolean? = null

    @SerializedName("view_private_trips_location")
    @Expose
    var viewPrivateTripsLocation: Boolean? = null

    @SerializedName("view_reports")
    @Expose
    var viewReports: Boolean? = null

    @SerializedName("view_services")
    @Expose
    var viewServices: Boolean? = null

    @SerializedName("view_settings")
    @Expose
    var viewSettings: Boolean? = null

    @SerializedName("view_sms")
    @Expose
    var viewSms: Boolean? = null

    @SerializedName("view_timeline")
    @Expose
    var viewTimeline: Boolean? = null

    @SerializedName("view_trip_details")
    @Expose
    var viewTripDetails: Boolean? = null

    @SerializedName("view_trip_type")
    @Expose
    var viewTripType: Boolean? = null

    @SerializedName("view_trips")
    @Expose
    var viewTrips: Boolean? = null

    @SerializedName("view_trips_location")
    @Expose
    var viewTripsLocation: Boolean? = null

    @SerializedName("view_unpaired_devices")
    @Expose
    var viewUnpairedDevices: Boolean? = null

    @SerializedName("view_vehicle_error_history")
    @Expose
    var viewVehicleErrorHistory: Boolean? = null

    @SerializedName("view_vehicle_index_details")
    @Expose
    var viewVehicleIndexDetails: Boolean? = null

    @SerializedName("view_vehicle_inspection_date")
    @Expose
    var viewVehicleInspectionDate: Boolean? = null

    @SerializedName("view_vehicles")
    @Expose
    var viewVehicles: Boolean? = null

    @SerializedName("view_vehicles_location")
    @Expose
    var viewVehiclesLocation: Boolean? = null

    @SerializedName("view_vehicles_private_location")
    @Expose
    var viewVehiclesPrivateLocation: Boolean? = null

    /**
     * When the object is written back with a default Gson, null properties are left out of the
     * output JSON, while drivingCompetition is always written because it can never be null.
     */
    @SerializedName("web_app")
    @Expose
    var webApp: Boolean? = null
}
