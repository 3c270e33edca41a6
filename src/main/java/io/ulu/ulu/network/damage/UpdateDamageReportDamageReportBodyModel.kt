/*
 * Groups two lists of id and provider URL entries, one for images and one for videos, each under
 * its own snake_case JSON key for Gson.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateDamageReportDamageReportBodyModel {

    @Expose
    @SerializedName("damage_report_images_attributes")
    var damageReportImagesAttributes: ArrayList<UpdateDamageReportAttributesModel>? = null

    @Expose
    @SerializedName("damage_report_videos_attributes")
    var damageReportVideosAttributes: ArrayList<UpdateDamageReportAttributesModel>? = null
}
