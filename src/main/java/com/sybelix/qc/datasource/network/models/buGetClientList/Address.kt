/*
 * Postal address nested in each client record; Gson fills its three fields from the JSON key names
 * given in the annotations.
 */
package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Address(
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,
    @SerializedName("pincode")
    @Expose
    val pincode: Int
)
