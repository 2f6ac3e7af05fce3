/*
 * Gson model for a client address with two text lines and a numeric pincode, all nullable.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops minification from removing this class, which Gson builds by reflection.
 */
@Keep
data class ClientAddress(
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String?,
    @Expose
    @SerializedName("pincode")
    val pincode: Int?
)
