/*
 * Maps a start location whose JSON keys are capitalised, so each @SerializedName must match that
 * case exactly. It pairs a MappedPosition with the OriginalPosition and keeps ShapeIndex and Spot
 * as strings. Any absent key stays null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartLocation {

    @SerializedName("LinkId")
    @Expose
    var linkId: String? = null
    @SerializedName("MappedPosition")
    @Expose
    var mappedPosition: MappedPosition? = null
    @SerializedName("OriginalPosition")
    @Expose
    var originalPosition: OriginalPosition? = null
    @SerializedName("Type")
    @Expose
    var type: String? = null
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
