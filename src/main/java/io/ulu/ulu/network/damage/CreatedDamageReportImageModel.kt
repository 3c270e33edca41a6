/*
 * Gson model of one image record of a damage report, found both in DamageReportModel and in the
 * create reply. It holds ids, file metadata, host and upload URL, and nests a
 * CreatedDamageReportFormDataModel for the upload.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatedDamageReportImageModel {

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("damage_report_id")
    @Expose
    var damageReportId: Int? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("image_content_type")
    @Expose
    var imageContentType: String? = null

    /**
     * File size arrives as text, not a number, so it must be parsed before comparing or summing.
     */
    @SerializedName("image_file_size")
    @Expose
    var imageFileSize: String? = null

    /**
     * The Kotlin name says Filename while the key is image_file_name; the annotation alone decides
     * the mapping.
     */
    @SerializedName("image_file_name")
    @Expose
    var imageFilename: String? = null

    /**
     * Nested object read with the same Gson rules, so it is null when the reply has no
     * image_form_data.
     */
    @SerializedName("image_form_data")
    @Expose
    var imageFormData: CreatedDamageReportFormDataModel? = null

    @SerializedName("image_host")
    @Expose
    var imageHost: String? = null

    @SerializedName("image_updated_at")
    @Expose
    var imageUpdatedAt: String? = null

    @SerializedName("image_upload_url")
    @Expose
    var imageUploadUrl: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("provider_url")
    @Expose
    var providerUrl: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

}
