/*
 * Gson model for a JSON object whose "users" array maps to User objects.
 */
package io.ulu.ulu.fragments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.ulu.ulu.network.User

class PassengersResponse {
    @SerializedName("users")
    @Expose
    var users: List<User> = ArrayList()
}
