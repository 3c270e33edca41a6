/*
 * Gson response wrapper pairing a success flag with an AreaManager record, either null when absent
 * from the JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AreaByLocationResponse {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null
    @SerializedName("area_manager")
    @Expose
    var areaManager: AreaManager? = null

}
