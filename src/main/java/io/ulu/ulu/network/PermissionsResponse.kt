/*
 * A reply carrying Permissions with a success flag and any Errors, read by Gson; each field stays
 * null when its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PermissionsResponse {

    @SerializedName("errors")

    @Expose
    var errors: Errors? = null
    @SerializedName("permissions")

    @Expose
    var permissions: Permissions? = null
    @SerializedName("success")

    @Expose
    var success: Boolean? = null

}
