/*
 * Gson model for a response that lists privacy schedules, names the selected one by id, and
 * carries a success flag. Every field is nullable, so missing keys leave null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanyUserPrivacySchedulesResponse {
    @SerializedName("company_user_privacy_schedules")
    @Expose
    var companyUserPrivacySchedules: List<CompanyUserPrivacySchedule>? = null
    @SerializedName("selected_company_user_privacy_schedule_id")
    @Expose
    var selectedCompanyUserPrivacyScheduleId: Long? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null


}
