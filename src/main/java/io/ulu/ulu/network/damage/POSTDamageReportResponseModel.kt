/*
 * Gson model of the reply to creating a damage report: the success flag, the stored report, and
 * separate image and video lists whose entries carry upload URLs and form data.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class POSTDamageReportResponseModel {

    @SerializedName("damage_report")
    @Expose
    var damageReport: DamageReportModel? = null

    @SerializedName("images")
    @Expose
    var imageList: ArrayList<CreatedDamageReportImageModel>? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("videos")
    @Expose
    var videoList: ArrayList<CreatedDamageReportVideoModel>? = null

}
