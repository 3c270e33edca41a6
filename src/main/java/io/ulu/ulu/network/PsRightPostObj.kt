/*
 * Outgoing JSON body: callers set the fields and Gson writes each under its SerializedName key. By
 * default Gson skips null properties, so unset fields are left out of the body.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PsRightPostObj {

    @SerializedName("area_id")
    @Expose
    var areaId: String? = null

    /**
     * IDs are strings here even where PsRight reads the same keys as numbers.
     */
    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: String? = null

    @SerializedName("regulation_id")
    @Expose
    var regulationId: String? = null

    @SerializedName("privacy")
    @Expose
    var privacy: String? = null

    @SerializedName("selling_point_id")
    @Expose
    var sellingPointId: String? = null

    @SerializedName("start_time")
    @Expose
    var startTime : String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("usage_id")
    @Expose
    var usageId: String? = null

}
