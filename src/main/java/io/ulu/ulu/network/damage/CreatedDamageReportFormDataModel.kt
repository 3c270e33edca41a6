/*
 * Gson model of the upload form data nested in a created damage-report image or video. Its keys
 * match the fields of an Amazon S3 browser POST upload.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatedDamageReportFormDataModel {

    @SerializedName("acl")
    @Expose
    var acl: String? = null

    /**
     * The JSON key is the literal hyphenated, capitalized name Content-Type, so the SerializedName
     * must match it exactly.
     */
    @SerializedName("Content-Type")
    @Expose
    var contentType: String? = null

    @SerializedName("key")
    @Expose
    var key: String? = null

    @SerializedName("policy")
    @Expose
    var policy: String? = null

    @SerializedName("success_action_status")
    @Expose
    var successActionStatus: String? = null

    @SerializedName("x-amz-algorithm")
    @Expose
    var xAmzAlgorithm: String? = null

    @SerializedName("x-amz-credential")
    @Expose
    var xAmzCredential: String? = null

    @SerializedName("x-amz-date")
    @Expose
    var xAmzDate: String? = null

    @SerializedName("x-amz-signature")
    @Expose
    var xAmzSignature: String? = null

}
