/*
 * Reads the address object back from the add-client reply; it has the same keys and types as the
 * request Address but is a separate class.
 */
package com.sybelix.qc.datasource.network.models.buAddClient.response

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
