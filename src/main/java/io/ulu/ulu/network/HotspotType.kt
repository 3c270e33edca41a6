package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotspotType {
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("name")
    @Expose
    var name: String? = null

    /** The type picker (an ArrayAdapter) shows this text. */
    override fun toString(): String = name ?: ""
}
