/*
 * Gson model with old_password, new_password and password keys, each null unless set, so one type
 * can carry different password bodies.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPassword {
    @SerializedName("old_password")
    @Expose
    var oldPassword: String? = null
    @SerializedName("new_password")
    @Expose
    var newPassword: String? = null
    @SerializedName("password")
    @Expose
    var password: String? = null
}
