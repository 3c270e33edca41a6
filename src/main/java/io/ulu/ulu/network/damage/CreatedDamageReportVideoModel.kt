/*
 * Gson model of one video record of a damage report, with the same layout as the image record:
 * ids, file metadata, host, upload URL and nested upload form data.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatedDamageReportVideoModel {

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

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("provider_url")
    @Expose
    var providerUrl: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("video_content_type")
    @Expose
    var videoContentType: String? = null

    /**
     * Size comes as a string rather than a number, so numeric checks such as size limits need an
     * explicit parse.
     */
    @SerializedName("video_file_size")
    @Expose
    var videoFileSize: String? = null

    /**
     * The property name differs in case from the key video_file_name; renaming the property is
     * harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("video_file_name")
    @Expose
    var videoFilename: String? = null

    /**
     * Shares CreatedDamageReportFormDataModel with images; it is null when video_form_data is
     * missing.
     */
    @SerializedName("video_form_data")
    @Expose
    var videoFormData: CreatedDamageReportFormDataModel? = null

    @SerializedName("video_host")
    @Expose
    var videoHost: String? = null

    @SerializedName("video_updated_at")
    @Expose
    var videoUpdatedAt: String? = null

    @SerializedName("video_upload_url")
    @Expose
    var videoUploadUrl: String? = null

}
