/*
 * Gson model for the reply to a schedule change: the selected schedule id, a success flag and an
 * Errors object, each null when omitted.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanyUserPrivacySchedulesUpdateResponse {
    @SerializedName("errors")
    @Expose
    var errors: Errors? = null
    @SerializedName("selected_company_user_privacy_schedule_id")
    @Expose
    var selectedCompanyUserPrivacyScheduleId: Long? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
