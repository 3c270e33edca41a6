/*
 * Reply to a damage-report update; Gson reads only its success flag.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PUTDamageReportResponseModel {

    @SerializedName("success")
    @Expose
    var success: Boolean? = null

}
