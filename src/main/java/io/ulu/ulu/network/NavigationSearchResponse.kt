/*
 * Gson fills this mutable holder from a navigation search reply, leaving each field null when its
 * key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NavigationSearchResponse {

    @SerializedName("nearest_objects")
    @Expose
    var nearestObjects: List<NearestObject>? = null

    @SerializedName("route")
    @Expose
    var route: Route? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
