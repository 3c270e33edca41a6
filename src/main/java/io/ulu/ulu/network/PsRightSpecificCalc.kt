/*
 * Maps one specific-calculation JSON object, with the amounts kept as strings while id and
 * ps_right_id are Long. PsRight declares its ps_right_specific_calcs list as List<Any>, so those
 * entries arrive as maps, not as this class, unless a caller converts them.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PsRightSpecificCalc {

    @SerializedName("amount_fraction")
    @Expose
    var amountFraction: String? = null
    @SerializedName("deprecated")
    @Expose
    var deprecated: Boolean? = null
    @SerializedName("end_time_applied")
    @Expose
    var endTimeApplied: String? = null
    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("ps_right_id")
    @Expose
    var psRightId: Long? = null
    @SerializedName("regulation_id")
    @Expose
    var regulationId: String? = null
    @SerializedName("start_time_applied")
    @Expose
    var startTimeApplied: String? = null
    @SerializedName("vat_amount_fraction")
    @Expose
    var vatAmountFraction: String? = null

}
