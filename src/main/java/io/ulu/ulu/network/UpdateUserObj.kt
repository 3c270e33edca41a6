/*
 * Gson wrapper that nests a User under the user key.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserObj {
    @SerializedName("user")
    @Expose
    var user: User? = null
}
