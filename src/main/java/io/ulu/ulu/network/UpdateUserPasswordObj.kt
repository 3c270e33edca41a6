/*
 * Wraps a UserPassword under the key user for Gson to serialize.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserPasswordObj {

    @SerializedName("user")
    @Expose
    var user: UserPassword? = null

}
