/*
 * Reply holding only a success flag, which is null when the key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IgnoreResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
