/*
 * Holds the REST base URL and a Retrofit interface for one authenticated GET returning a
 * LoginResponse.
 */
package io.ulu.ulu.util

import io.ulu.ulu.network.LoginResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

object CustomService {

    /**
     * A mutable field, exposed to Java as a plain static field.
     */
    @JvmField
    var API_URL: String = "https://app.fleetsvc.example/api/v1/"

    interface Api {

        /**
         * The token goes into the Authorization header and each map entry becomes a query
         * parameter.
         */
        @GET("users/me/active_directory_login")
        fun me(@Header("Authorization") token: String, @QueryMap query: Map<String, String>): Call<LoginResponse>
    }
}
