/*
 * Gson model of a colored polyline. The points list starts out empty, so a JSON object without a
 * points key leaves an empty list rather than null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each point is [latitude, longitude].
 */
class PointsVector {
    @SerializedName("points")
    @Expose
    var points: List<List<Double>> = ArrayList()
    @SerializedName("color")
    @Expose
    var color: String? = null
}
