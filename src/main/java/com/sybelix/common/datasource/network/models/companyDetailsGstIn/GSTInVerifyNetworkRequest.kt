/*
 * Request body for GSTIN verification, which sends the number to check under the JSON key
 * "id_number".
 */
package com.sybelix.common.datasource.network.models.companyDetailsGstIn

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GSTInVerifyNetworkRequest(
    @SerializedName("id_number")
    @Expose
    val idNumber: String,
)
