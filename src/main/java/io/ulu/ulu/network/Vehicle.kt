/*
 * Holds one vehicle record as Gson reads it from JSON, with each property bound to a snake_case
 * key by @SerializedName and marked @Expose so a Gson built to skip unannotated fields still fills
 * it. Every property is nullable and starts null, so a key missing from the payload leaves it
 * null, except the error list, which starts empty. Nested Device, User and VehicleError values are
 * filled in the same Gson pass. Sorting uses the licence plate text, while equality and hashing
 * use only the id, so the two can disagree.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * The constructor takes no arguments, so Gson can call it and the property initializers run before
 * fields are set. Kotlin classes are final unless marked open, so no subclass exists.
 */
class Vehicle : Comparable<Vehicle> {
	/**
	 * Levels arrive as JSON numbers and are kept as Double, and no range is enforced here.
	 */
	@SerializedName("battery_level")
	@Expose
	var batteryLevel: Double? = null

	/**
	 * Emission and consumption figures are kept as the raw strings the payload sends, so any
	 * arithmetic on them needs parsing first.
	 */
	@SerializedName("co2_emission_combined")
	@Expose
	var co2EmissionCombined: String? = null

	@SerializedName("color")
	@Expose
	var color: String? = null

	@SerializedName("company_id")
	@Expose
	var companyId: Long? = null

	@SerializedName("country")
	@Expose
	var country: String? = null

	/**
	 * Timestamps stay unparsed strings, and no format check or timezone conversion happens in this
	 * class.
	 */
	@SerializedName("created_at")
	@Expose
	var createdAt: String? = null

	@SerializedName("cylinder_content")
	@Expose
	var cylinderContent: Long? = null

	@SerializedName("daily_check_form_performed")
	@Expose
	var dailyCheckFormPerformed: Boolean? = null

	/**
	 * Gson fills an Any property by the JSON shape it meets: a string stays a String, a number
	 * becomes a Double, an object a map and an array a list, so callers must check the type before
	 * use.
	 */
	@SerializedName("datetime_oil_change")
	@Expose
	var datetimeOilChange: Any? = null

	@SerializedName("datetime_registration")
	@Expose
	var datetimeRegistration: Any? = null

	@SerializedName("datetime_service")
	@Expose
	var datetimeService: Any? = null

	@SerializedName("datetime_tire_rotation")
	@Expose
	var datetimeTireRotation: Any? = null

	/**
	 * The nested device object and device_id come from separate keys, and nothing here keeps them
	 * consistent.
	 */
	@SerializedName("device")
	@Expose
	var device: Device? = null

	@SerializedName("device_first_data_at")
	@Expose
	var deviceFirstDataAt: String? = null

	@SerializedName("device_id")
	@Expose
	var deviceId: Long? = null

	@SerializedName("disable_routematching")
	@Expose
	var disableRoutematching: Boolean? = null

	@SerializedName("driveline")
	@Expose
	var driveline: String? = null

	/**
	 * As with device, the nested driver and driverId are filled independently.
	 */
	@SerializedName("driver")
	@Expose
	var driver: User? = null

	@SerializedName("driver_id")
	@Expose
	var driverId: Long? = null

	@SerializedName("driving_since_at")
	@Expose
	var drivingSinceAt: Any? = null

	@SerializedName("emission_code")
	@Expose
	var emissionCode: String? = null

	@SerializedName("engine_state")
	@Expose
	var engineState: Boolean? = null

	@SerializedName("enginetype")
	@Expose
	var enginetype: String? = null

	@SerializedName("enginetype2")
	@Expose
	var enginetype2: Any? = null

	@SerializedName("fuel_consumption_combined")
	@Expose
	var fuelConsumptionCombined: String? = null

	@SerializedName("fuel_consumption_extraurban")
	@Expose
	var fuelConsumptionExtraurban: String? = null

	@SerializedName("fuel_consumption_urban")
	@Expose
	var fuelConsumptionUrban: String? = null

	@SerializedName("fuel_level")
	@Expose
	var fuelLevel: Double? = null

	@SerializedName("has_dongle")
	@Expose
	var hasDongle: Boolean? = null

	@SerializedName("has_errors")
	@Expose
	var hasErrors: Boolean? = null

	@SerializedName("heartbeat")
	@Expose
	var heartbeat: String? = null

	@SerializedName("heartbeat_at")
	@Expose
	var heartbeatAt: String? = null

	/**
	 * The only field equals compares and hashCode uses.
	 */
	@SerializedName("id")
	@Expose
	var id: Long? = null

	/**
	 * Being private, these are set by Gson through reflection and can be read only inside this
	 * class.
	 */
	@SerializedName("image")
	@Expose
	private var image: String? = null

	@SerializedName("image_thumb")
	@Expose
	private var imageThumb: String? = null

	@SerializedName("io1_active")
	@Expose
	var io1Active: Boolean? = null

	@SerializedName("io2_active")
	@Expose
	var io2Active: Boolean? = null

	@SerializedName("io3_active")
	@Expose
	var io3Active: Boolean? = null

	@SerializedName("io4_active")
	@Expose
	var io4Active: Boolean? = null

	@SerializedName("is_electric")
	@Expose
	var isElectric: Boolean? = null

	@SerializedName("last_odometer_change")
	@Expose
	var lastOdometerChange: String? = null

	@SerializedName("last_service_odometer_trigger_on")
	@Expose
	var lastServiceOdometerTriggerOn: Long? = null

	@SerializedName("last_service_on")
	@Expose
	var lastServiceOn: String? = null

	/**
	 * Coordinates are strings, so turning them into numbers is left to callers.
	 */
	@SerializedName("lat")
	@Expose
	var lat: String? = null

	@SerializedName("license_plate")
	@Expose
	var licensePlate: String? = null

	@SerializedName("location")
	@Expose
	var location: String? = null

	@SerializedName("lon")
	@Expose
	var lon: String? = null

	@SerializedName("make")
	@Expose
	var make: String? = null

	@SerializedName("manufacturedin")
	@Expose
	var manufacturedin: String? = null

	@SerializedName("model")
	@Expose
	var model: String? = null

	@SerializedName("modelyear")
	@Expose
	var modelyear: Long? = null

	@SerializedName("name")
	@Expose
	var name: String? = null

	@SerializedName("next_prediction_service_on")
	@Expose
	var nextPredictionServiceOn: String? = null

	@SerializedName("next_service_odometer_trigger_on")
	@Expose
	var nextServiceOdometerTriggerOn: Long? = null

	@SerializedName("next_service_on")
	@Expose
	var nextServiceOn: String? = null

	@SerializedName("next_vehicle_inspection_date")
	@Expose
	var nextVehicleInspectionDate: String? = null

	@SerializedName("notes")
	@Expose
	var notes: String? = null

	@SerializedName("notify_lost_connection")
	@Expose
	var notifyLostConnection: Boolean? = null

	@SerializedName("notify_no_gps")
	@Expose
	var notifyNoGps: Boolean? = null

	@SerializedName("notify_permanent_vehicle_errors")
	@Expose
	var notifyPermanentVehicleErrors: Boolean? = null

	@SerializedName("notify_vehicle_services")
	@Expose
	var notifyVehicleServices: Boolean? = null

	@SerializedName("number_of_cylinders")
	@Expose
	var numberOfCylinders: Long? = null

	@SerializedName("number_of_doors")
	@Expose
	var numberOfDoors: Long? = null

	@SerializedName("obd_dtc_calc_odometer")
	@Expose
	var obdDtcCalcOdometer: Long? = null

	@SerializedName("obd_engine_state")
	@Expose
	var obdEngineState: Long? = null

	@SerializedName("obd_odometer")
	@Expose
	var obdOdometer: Long? = null

	@SerializedName("obd_speed_calc_odometer")
	@Expose
	var obdSpeedCalcOdometer: Long? = null

	@SerializedName("odometer")
	@Expose
	var odometer: Long? = null

	@SerializedName("odometer_read_at")
	@Expose
	var odometerReadAt: String? = null

	@SerializedName("osm_country")
	@Expose
	var osmCountry: String? = null

	@SerializedName("osm_place")
	@Expose
	var osmPlace: String? = null

	@SerializedName("osm_road_name")
	@Expose
	var osmRoadName: String? = null

	@SerializedName("owner_company_id")
	@Expose
	var ownerCompanyId: Any? = null

	@SerializedName("owner_user_id")
	@Expose
	var ownerUserId: Long? = null

	@SerializedName("parked_at")
	@Expose
	var parkedAt: String? = null

	@SerializedName("power")
	@Expose
	var power: Long? = null

	@SerializedName("privacy")
	@Expose
	var privacy: String? = null

	@SerializedName("registration_type")
	@Expose
	var registrationType: Long? = null

	@SerializedName("report_type_id")
	@Expose
	var reportTypeId: Long? = null

	@SerializedName("rpm")
	@Expose
	var rpm: Long? = null

	@SerializedName("score")
	@Expose
	private var score: String? = null

	@SerializedName("seating")
	@Expose
	var seating: Long? = null

	@SerializedName("speed")
	@Expose
	var speed: Long? = null

	@SerializedName("state")
	@Expose
	var state: String? = null

	@SerializedName("steeringtype")
	@Expose
	var steeringtype: String? = null

	@SerializedName("timezone")
	@Expose
	var timezone: String? = null

	@SerializedName("tire_type")
	@Expose
	var tireType: Any? = null

	@SerializedName("topspeed")
	@Expose
	var topspeed: String? = null

	@SerializedName("transmission")
	@Expose
	var transmission: String? = null

	@SerializedName("trip_no")
	@Expose
	var tripNo: Long? = null

	@SerializedName("trip_score")
	@Expose
	var tripScore: Double? = null

	@SerializedName("trip_type_id")
	@Expose
	var tripTypeId: Long? = null

	@SerializedName("updated_at")
	@Expose
	var updatedAt: String? = null

	@SerializedName("updated_odometer_at")
	@Expose
	var updatedOdometerAt: String? = null

	@SerializedName("user_id")
	@Expose
	var userId: Long? = null

	@SerializedName("vehicle_class")
	@Expose
	var vehicleClass: String? = null

	@SerializedName("vehicle_create_type")
	@Expose
	var vehicleCreateType: String? = null

	@SerializedName("vehicle_type")
	@Expose
	var vehicleType: String? = null

	@SerializedName("version")
	@Expose
	var version: Any? = null

	@SerializedName("vin")
	@Expose
	var vin: String? = null

	@SerializedName("weight_empty_vehicle")
	@Expose
	var weightEmptyVehicle: Long? = null

	@SerializedName("wensink_is_maintainer_lease")
	@Expose
	var wensinkIsMaintainerLease: Boolean? = null

	/**
	 * Starts as an empty mutable list, so when the key is absent callers get zero errors rather
	 * than null.
	 */
	@SerializedName("vehicle_errors")
	@Expose
	var vehicleErrors: MutableList<VehicleError?> = ArrayList()
	/**
	 * Compares plates as case-sensitive strings by character code. A null plate becomes the text
	 * "null", which sorts after "ZZ-99" because 'n' (110) is above 'Z' (90). Vehicles with the
	 * same plate but different ids compare as 0 although equals is false.
	 */
	override fun compareTo(other: Vehicle): Int {
		return licensePlate.toString().compareTo(other.licensePlate.toString());
	}

	override fun equals(other: Any?): Boolean {

		// The same instance returns early, before any cast.
		if (this === other)
			return true;

		// A null or a different runtime class is never equal, and this check also keeps the cast
		// below from throwing.
		if (other == null || javaClass != other.javaClass)
			return false;

		val vehicle: Vehicle = other as Vehicle;
		// Kotlin == on Long? is null-safe, so two vehicles whose ids are both null count as equal.
		return id == vehicle.id;
	}

	override fun hashCode(): Int {
		// Objects.hash wraps id in a one-element array, giving 31 plus the Long hash: id 5 hashes
		// to 36 and a null id to 31. Since id is a var, changing it while the vehicle is a HashSet
		// member or HashMap key leaves it in the wrong bucket.
		return Objects.hash(this.id);
	}
}
