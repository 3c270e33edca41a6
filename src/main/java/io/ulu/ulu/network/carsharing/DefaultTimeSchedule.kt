/*
 * Weekly availability template shared by CarsharingVehicle and CompanySettings: one entry per
 * weekday plus an overall from and to string. Weekday entries are val, so Kotlin code can only
 * read them after Gson fills them, while from and to stay writable. A day whose key is missing
 * stays null, so lookups by day need a null check.
 */
package io.ulu.ulu.network.carsharing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.ulu.ulu.network.carsharing.detailed.Friday
import io.ulu.ulu.network.carsharing.detailed.Monday
import io.ulu.ulu.network.carsharing.detailed.Saturday
import io.ulu.ulu.network.carsharing.detailed.Sunday
import io.ulu.ulu.network.carsharing.detailed.Thursday
import io.ulu.ulu.network.carsharing.detailed.Tuesday
import io.ulu.ulu.network.carsharing.detailed.Wednesday

class DefaultTimeSchedule {
    @SerializedName("friday")
    @Expose
    val friday: Friday? = null

    @SerializedName("from")
    @Expose
    var from: String? = null

    @SerializedName("monday")
    @Expose
    val monday: Monday? = null

    @SerializedName("saturday")
    @Expose
    val saturday: Saturday? = null

    @SerializedName("sunday")
    @Expose
    val sunday: Sunday? = null

    @SerializedName("thursday")
    @Expose
    val thursday: Thursday? = null

    @SerializedName("to")
    @Expose
    var to: String? = null

    @SerializedName("tuesday")
    @Expose
    val tuesday: Tuesday? = null

    @SerializedName("wednesday")
    @Expose
    val wednesday: Wednesday? = null
}
