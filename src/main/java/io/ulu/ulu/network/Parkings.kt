/*
 * Wraps the list of ParkingPoint objects found under the points key.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Parkings {

    @SerializedName("points")

    @Expose
    var points: List<ParkingPoint>? = null

}
