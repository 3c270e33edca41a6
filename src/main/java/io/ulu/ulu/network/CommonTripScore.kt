/*
 * Gson model of one trip score entry holding a name, a description, a star count and a color
 * string, each null until set from JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonTripScore {
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("stars")
    @Expose
    var stars: Long? = null
    @SerializedName("color")
    @Expose
    var color: String? = null
    /** List row state, not part of the JSON. */
    var isExpanded: Boolean = false
}
