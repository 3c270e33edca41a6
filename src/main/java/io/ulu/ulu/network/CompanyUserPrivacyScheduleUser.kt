/*
 * Gson model carrying one privacy schedule id, which is null when the key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanyUserPrivacyScheduleUser {
    @SerializedName("company_user_privacy_schedule_id")
    @Expose
    var companyUserPrivacyScheduleId: Long? = null

}
