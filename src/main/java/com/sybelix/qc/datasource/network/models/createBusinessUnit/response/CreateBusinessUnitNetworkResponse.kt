/*
 * Top-level body that Gson parses from the create-business-unit reply: the created unit sits in
 * data, next to status, message and a numeric statusCode.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateBusinessUnitNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
