/*
 * Gson model linking a company id to a nested schedule-user entry, with each property mapped to
 * its snake_case JSON key.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanyUserPrivacyScheduleObj {
    @SerializedName("company_id")
    @Expose
    var companyId: Long? = null
    @SerializedName("company_user_privacy_schedule_user")
    @Expose
    var companyUserPrivacyScheduleUser: CompanyUserPrivacyScheduleUser? = null

}
