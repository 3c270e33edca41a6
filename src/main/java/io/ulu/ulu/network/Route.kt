package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Distance in metres and duration in seconds, both as digit strings.
 */
class Route {
    @SerializedName("distance")
    @Expose
    var distance: String? = null
    @SerializedName("duration")
    @Expose
    var duration: String? = null
}
