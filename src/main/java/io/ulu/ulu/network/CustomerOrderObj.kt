/*
 * Wraps the customer_order JSON object; customerOrder stays null when that key is absent.
 */
package io.ulu.ulu.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerOrderObj {
    @SerializedName("customer_order")
    @Expose
     var customerOrder: CustomerOrder? = null

}
