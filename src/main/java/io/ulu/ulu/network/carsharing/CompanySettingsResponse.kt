/*
 * Reply holding one CompanySettings and a success flag, each null when its key is missing.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompanySettingsResponse {
    @SerializedName("company_settings")
    @Expose
    var companySettings: CompanySettings? = null
    @SerializedName("success")
    @Expose
    var success: Boolean? = null
}
