/*
 * Wraps a Data payload under a top-level "data" JSON key.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarsharingDataObj {

    @SerializedName("data")
    @Expose
    var data: Data? = null
}
