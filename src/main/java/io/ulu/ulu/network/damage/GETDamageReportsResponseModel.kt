/*
 * Gson holder for a damage-report list reply: a success flag and an ArrayList of
 * DamageReportModel, null when absent.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GETDamageReportsResponseModel {

    @SerializedName("damage_reports")
    @Expose
    var damageReports: ArrayList<DamageReportModel>? = null

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
