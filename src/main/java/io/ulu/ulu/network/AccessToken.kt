/*
 * Gson model holding the token string read from the "access_token" JSON key.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccessToken {

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

}
