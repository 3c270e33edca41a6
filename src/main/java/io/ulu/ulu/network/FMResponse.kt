/*
 * Carries only a success flag, which is null when the response omits it.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FMResponse {
    @SerializedName("success")
    @Expose
     var success: Boolean? = null

}
