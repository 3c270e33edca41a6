/*
 * Gson holder for a user-groups reply: a success flag and a UserGroup list, both null when their
 * keys are absent.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserGroupsResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("user_groups")
    @Expose
    var userGroups: List<UserGroup>? = null

}
