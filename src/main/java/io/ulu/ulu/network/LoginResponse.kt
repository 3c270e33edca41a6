/*
 * Gson model of a login reply: a success flag, any Errors, the AccessToken, the brand, the User
 * and two CurrentCompany values, each null when its key is missing.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse {

    @SerializedName("access_token")
    @Expose
    var accessToken: AccessToken? = null

    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @SerializedName("current_company")
    @Expose
    var currentCompany: io.ulu.ulu.network.CurrentCompany? = null

    /**
     * Uses the same CurrentCompany type as currentCompany but is read from a separate key.
     */
    @SerializedName("current_user_company")
    @Expose
    var currentUserCompany: io.ulu.ulu.network.CurrentCompany? = null

    @SerializedName("errors")
    @Expose
    var errors: Errors? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("user")
    @Expose
    var user: io.ulu.ulu.network.User? = null

}
