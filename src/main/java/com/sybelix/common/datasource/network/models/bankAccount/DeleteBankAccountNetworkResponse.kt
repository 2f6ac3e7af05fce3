/*
 * Wraps a status string, a message and a numeric status code around an optional
 * DeleteBankAccountData payload, and is parsed by Gson.
 */
package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only data is nullable; the other three properties are declared non-null.
 */
@Keep
data class DeleteBankAccountNetworkResponse(
    @SerializedName("status") @Expose val status: String,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("statusCode") @Expose val statusCode: Int,
    @SerializedName("data") @Expose val data: DeleteBankAccountData?
)
