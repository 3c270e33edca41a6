/*
 * Gson body with a top-level description plus a nested damage_report object of type
 * UpdateDamageReportDamageReportBodyModel; either may be null.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateDamageReportBodyModel {
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("damage_report")
    @Expose
    var damageReport: UpdateDamageReportDamageReportBodyModel? = null
}
