/*
 * Holds three integer scores, first to third. Each field is a nullable Int that stays null when
 * its key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Top3 {

    @SerializedName("first_score")
    @Expose
    var firstScore: Int? = null
    @SerializedName("second_score")
    @Expose
    var secondScore: Int? = null
    @SerializedName("third_score")
    @Expose
    var thirdScore: Int? = null

}
