/*
 * Wraps several authenticated API requests. Each public method builds a request through the Api
 * with the authorization string and the standard query map, enqueues it, and handles the result in
 * its callback. Results are stored in Paper under fixed keys ("vehicles", "vehicle", "user",
 * "mobileDevice"). Vehicle and trip changes are also posted on GlobalBus so other code can
 * refresh. No method returns a result, so callers see outcomes only through stored values and bus
 * events.
 */
package io.ulu.ulu.network

import io.paperdb.Paper
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.util.Utils
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CommonCalls {
    private val api: NetService.Api
    /**
     * Fixed when the instance is built, so an instance keeps the token it started with even if a
     * different one is stored later.
     */
    private val token: String
    private val query: MutableMap<String, String>
    /**
     * Authorization value passed with every request; for a token abc it is "Token token=abc".
     */
    private val authorization: String

    constructor() {
        this.token = Paper.book().read("accessToken")
        this.authorization = "Token token=" + this.token
        // Methods that add keys work on a copy of this map, so a key set by one call is not sent
        // with later requests from the same instance.
        this.query = Utils.standardQuery
        this.api = Utils.api
    }

    /**
     * Takes the Api from the caller but still reads the token from Paper.
     */
    constructor(api: NetService.Api) {
        this.token = Paper.book().read("accessToken")
        this.authorization = "Token token=" + this.token
        this.query = Utils.standardQuery
        this.api = api
    }

    /**
     * Uses the given token as is instead of the one stored in Paper.
     */
    constructor(accessToken: String) {
        this.token = accessToken
        this.authorization = "Token token=" + this.token
        this.query = Utils.standardQuery
        this.api = Utils.api
    }


    /**
     * On an HTTP 200-299 response, replaces the list stored under "vehicles" and posts
     * VehiclesUpdated, otherwise logs the error body. The event is built with no arguments, so
     * listeners read the list from Paper.
     */
    fun fetchVehicles() {
        try {
            api.vehicles(authorization, query)
                    .enqueue(object : Callback<VehiclesResponse> {
                        override fun onResponse(call: Call<VehiclesResponse>, response: Response<VehiclesResponse>) {
                            if (response.isSuccessful) {
                                val vehiclesResponse = response.body()!!
                                val vehicles = vehiclesResponse.vehicles
                                Paper.book().write("vehicles", vehicles)
                                GlobalBus.getBus().post(Events.VehiclesUpdated())
                            } else {
                                try {
                                    // errorBody().string() reads the response stream and can throw
                                    // IOException, which is why it has its own try.
                                    Timber.d(response.errorBody()!!.string())
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }

                            }
                        }

                        override fun onFailure(call: Call<VehiclesResponse>, t: Throwable) {
                            t.printStackTrace()
                            Timber.d("in vehicles")
                        }
                    })
        } catch (e: Exception) {

        }
    }

    /**
     * Changes one trip's privacy. When the server reports success, posts TripUpdated with the
     * returned trip and listItemPos, so a list can refresh the row at that position. Nothing is
     * written to Paper.
     */
    fun switchTripPrivacy(newPrivacy: String, tripId: Long?, listItemPos: Int) {
        try {
            // This goes into a copy of the shared query map, so it is not sent with later calls
            // from this instance.
            val tripQuery = query.toMutableMap()
            tripQuery["trip[privacy]"] = newPrivacy
            api.updateTrip(authorization, tripId, tripQuery)
                    .enqueue(object : Callback<TripResponse> {
                        override fun onResponse(call: Call<TripResponse>, response: Response<TripResponse>) {
                            val tripResponse = response.body()

                            // Retrofit leaves body() null for HTTP errors, so that case falls to
                            // the run block, which logs errorBody(). A body whose success is false
                            // posts and logs nothing.
                            tripResponse?.let {
                                val success = tripResponse.success!!
                                if (success) {
                                    val trip = tripResponse.trip
                                    GlobalBus.getBus().post(Events.TripUpdated(trip!!, listItemPos))
                                }
                            } ?: run {
                                try {
                                    Timber.d(response.errorBody()!!.string())
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }


                        override fun onFailure(call: Call<TripResponse>, t: Throwable) {

                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Targets the vehicle id returned by Utils.getDefaultVehicle().
     */
    fun switchPrivacy(newPrivacy: String) {
        switchPrivacy(newPrivacy, Utils.getDefaultVehicle())
    }

    /**
     * Sends the privacy change for vehicleId but updates the Vehicle stored under "vehicle"
     * locally. Returns without a request when no vehicle is stored.
     */
    private fun switchPrivacy(newPrivacy: String, vehicleId: Long) {
        val vehicle : Vehicle? = Paper.book().read("vehicle")
        vehicle?.let {
            try {
                val vehicleQuery = query.toMutableMap()
                vehicleQuery["vehicle[privacy]"] = newPrivacy

                Timber.tag("query").d(vehicleQuery.toString())

                // An id of 0 skips the request, so neither the server nor the stored vehicle
                // changes.
                if (vehicleId != 0L) {
                    api.update(authorization, vehicleId, vehicleQuery)
                            .enqueue(object : Callback<VehiclesResponse> {
                                override fun onResponse(call: Call<VehiclesResponse>, response: Response<VehiclesResponse>) {
                                    // Any non-null body counts as success; its contents are not
                                    // checked. The stored vehicle is rewritten before
                                    // VehicleUpdated is posted, so listeners read the new privacy.
                                    if (response.body() != null) {
                                        vehicle.privacy = newPrivacy
                                        Paper.book().write("vehicle", vehicle)
                                        GlobalBus.getBus().post(Events.VehicleUpdated())
                                    } else {
                                        try {
                                            Timber.tag("error").d(response.errorBody()!!.string())
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<VehiclesResponse>, t: Throwable) {
                                }
                            })
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Uses the caller's query map, which shadows the query field, instead of the standard one.
     * Stores the returned user under "user" only when success is true.
     */
    fun updateUser(query: Map<String, String>, updateUserObj: UpdateUserObj?) {
        try {
            Timber.wtf("updating user %s", Utils.gson.toJson(updateUserObj))
            // A null updateUserObj throws here, and the outer catch takes it, so no request is
            // sent.
            api.updateUser(authorization, query, updateUserObj!!)
                    .enqueue(object : Callback<LoginResponse> {


                        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                            val loginResponse = response.body()
                            // A null body or a null success flag both fail this test, leaving the
                            // stored user unchanged.
                            if (loginResponse?.success == true) {
                                val user = loginResponse.user
                                Paper.book().write("user", user)
                                Timber.wtf(Utils.gson.toJson(user))
                            }
                        }

                        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {

                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers a device and stores the returned device under "mobileDevice" when success is true.
     * The info log below runs for every response, including errors.
     */
    fun setMobileDevice(mobileDeviceObj: MobileDeviceObj?) {
        try {
            Timber.w("adding mobile device %s", Utils.gson.toJson(mobileDeviceObj))
            // As in updateUser, a null mobileDeviceObj throws here and is caught, so no request is
            // sent.
            api.setMobileDevice(authorization, query, mobileDeviceObj!!)
                    .enqueue(object : Callback<SetMobileDeviceResponse> {
                        override fun onResponse(call: Call<SetMobileDeviceResponse>, response: Response<SetMobileDeviceResponse>) {
                            val deviceResponse = response.body()
                            if (deviceResponse?.success == true) {
                                val mobileDevice = deviceResponse.mobileDevice
                                Paper.book().write("mobileDevice", mobileDevice)
                            }

                            Timber.i("Successful mobile device")
                        }

                        override fun onFailure(call: Call<SetMobileDeviceResponse>, t: Throwable) {
                            Timber.e("Faulire mobile device")
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes a device by id. Only logs the outcome and leaves "mobileDevice" in Paper untouched.
     */
    fun unsetMobileDevice(mobileDevice: MobileDevice?) {
        try {
            Timber.w("removing mobile device %s", Utils.gson.toJson(mobileDevice))
            // When the device or its id is null, the method returns after the log line without
            // sending a request.
            val deviceId = mobileDevice?.id ?: return
            api.unsetMobileDevice(authorization, deviceId.toString(), query)
                    .enqueue(object : Callback<SetMobileDeviceResponse> {
                        override fun onResponse(call: Call<SetMobileDeviceResponse>, response: Response<SetMobileDeviceResponse>) {
                            Timber.i("Successful mobile device")
                        }

                        override fun onFailure(call: Call<SetMobileDeviceResponse>, t: Throwable) {
                            Timber.e("Faulire mobile device")
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
