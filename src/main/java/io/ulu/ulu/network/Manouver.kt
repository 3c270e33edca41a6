/*
 * One route instruction with its length and time, both kept as unparsed strings that callers must
 * convert.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Manouver {

    @SerializedName("instruction")
    @Expose
    var instruction: String? = null

    @SerializedName("length")
    @Expose
    var length: String? = null

    @SerializedName("time")
    @Expose
    var time: String? = null

}
