/*
 * The top-level reply for a parking lookup: a success flag plus the Parkings wrapper that holds
 * the points.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParkingResponse {

    @SerializedName("parkings")

    @Expose
    var parkings: Parkings? = null
    @SerializedName("success")

    @Expose
    var success: Boolean? = null


}
