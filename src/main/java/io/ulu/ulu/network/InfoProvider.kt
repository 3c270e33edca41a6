/*
 * Wraps a PsRightInfoList under its JSON key; null when the reply omits it.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InfoProvider {

    @SerializedName("ps_right_info_list")
    @Expose
    var psRightInfoList: PsRightInfoList? = null

}
