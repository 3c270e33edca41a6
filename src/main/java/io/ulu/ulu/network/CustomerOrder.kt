/*
 * Gson model of four nullable String properties, two of them URLs, each staying null until it is
 * assigned or parsed from JSON.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerOrder {

    @SerializedName("agent")
    @Expose
    var agent: String? = null
    @SerializedName("callback_url")
    @Expose
    var callbackUrl: String? = null
    @SerializedName("payment_gateway_customer_id")
    @Expose
    var paymentGatewayCustomerId: String? = null
    @SerializedName("redirect_url")
    @Expose
    var redirectUrl: String? = null

}
