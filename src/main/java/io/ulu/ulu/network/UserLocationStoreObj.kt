/*
 * Gson wrapper placing a NearestObject under the JSON key user_location_search_history.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserLocationStoreObj {

    @SerializedName("user_location_search_history")
    @Expose
    var userLocationSearchHistory: NearestObject? = null

}
