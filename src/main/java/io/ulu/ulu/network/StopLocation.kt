/*
 * Has the same keys and types as StartLocation, declared in a different order; Gson matches by
 * key, so the order does not matter. The two classes share no base type, so a key change in one
 * does not carry over to the other.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StopLocation {

    @SerializedName("LinkId")
    @Expose
    var linkId: String? = null
    @SerializedName("Type")
    @Expose
    var type: String? = null
    @SerializedName("MappedPosition")
    @Expose
    var mappedPosition: MappedPosition? = null
    @SerializedName("OriginalPosition")
    @Expose
    var originalPosition: OriginalPosition? = null
    @SerializedName("SideOfStreet")
    @Expose
    var sideOfStreet: String? = null
    @SerializedName("MappedRoadName")
    @Expose
    var mappedRoadName: String? = null
    @SerializedName("Label")
    @Expose
    var label: String? = null
    @SerializedName("ShapeIndex")
    @Expose
    var shapeIndex: String? = null
    @SerializedName("Spot")
    @Expose
    var spot: String? = null

}
