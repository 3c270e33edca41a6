/*
 * Gson wrapper whose only field holds the customer_order object, null when absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerOrdersResponse {
    @SerializedName("customer_order")
    @Expose
    var customerOrder: CustomerOrder? = null
}
