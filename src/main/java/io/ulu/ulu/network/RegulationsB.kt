/*
 * Maps one regulation JSON object, including nested fares and time_frames lists that Gson builds
 * as Fare and TimeFrame objects from the declared element types. Each property, lists included,
 * stays null when its key is missing, so an absent list is null rather than empty.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegulationsB {

    @SerializedName("area_manager_id")
    @Expose
    var areaManagerId: Long? = null
    @SerializedName("fares")
    @Expose
    var fares: List<Fare>? = null
    @SerializedName("price_per_one_hour")
    @Expose
    var pricePerOneHour: Double? = null
    @SerializedName("regulation_desc")
    @Expose
    var regulationDesc: String? = null
    @SerializedName("regulation_id_area")
    @Expose
    var regulationIdArea: String? = null
    @SerializedName("regulation_type")
    @Expose
    var regulationType: String? = null
    @SerializedName("start_date_area_regulation")
    @Expose
    var startDateAreaRegulation: String? = null
    @SerializedName("time_frames")
    @Expose
    var timeFrames: List<TimeFrame>? = null
}
