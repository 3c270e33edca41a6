/*
 * Gson request body for creating a damage report: a description plus the image and video counts
 * and content types.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateDamageReportBodyModel {

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("image_content_type")
    @Expose
    var imageContentType: String? = null

    /**
     * Boxed Int; if left null, Gson drops the key from the output unless it is built with
     * serializeNulls.
     */
    @SerializedName("number_of_images")
    @Expose
    var numberOfImages: Int? = null

    @SerializedName("number_of_videos")
    @Expose
    var numberOfVideos: Int? = null

    @SerializedName("video_content_type")
    @Expose
    var videoContentType: String? = null

}
