/*
 * Response wrapper that Gson fills from JSON: a Data record plus message, status text and a
 * numeric statusCode.
 */
package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ActivateDeactivateMemberResponse(
    @SerializedName("data") @Expose val `data`: Data,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("statusCode") @Expose val statusCode: Int
)
