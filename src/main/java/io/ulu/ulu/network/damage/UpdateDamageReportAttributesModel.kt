/*
 * Holds one media entry, an optional id and provider URL, mapped by Gson to snake_case JSON keys.
 */
package io.ulu.ulu.network.damage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateDamageReportAttributesModel {

    @Expose
    @SerializedName("provider_url")
    var providerUrl: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null
}
