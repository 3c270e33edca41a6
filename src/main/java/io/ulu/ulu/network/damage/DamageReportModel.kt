/*
 * Gson model of one damage report: its description, vehicle id and nested vehicle, timestamps, and
 * the image and video records attached to it.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DamageReportModel {

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    /**
     * Declared as the concrete ArrayList, which Gson builds directly; null means the key was
     * missing, while an empty list means it came as [].
     */
    @SerializedName("damage_report_images")
    @Expose
    var damageReportImages: ArrayList<CreatedDamageReportImageModel>? = null

    @SerializedName("damage_report_videos")
    @Expose
    var damageReportVideos: ArrayList<CreatedDamageReportVideoModel>? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("vehicle")
    @Expose
    var vehicle: DamageReportVehicleModel? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int? = null

}
