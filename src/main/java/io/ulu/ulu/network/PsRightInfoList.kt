/*
 * Wraps the single ps_right_info_data object of a response; an absent key leaves it null.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PsRightInfoList {

    @SerializedName("ps_right_info_data")
    @Expose
    var psRightInfoData: PsRightInfoData? = null

}
