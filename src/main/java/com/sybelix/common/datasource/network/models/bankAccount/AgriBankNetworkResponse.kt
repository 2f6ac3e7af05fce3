package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of bank_account/agri_reach: the platform's own bank account (the one payments are made
 * to), in the shape of a bank account list entry.
 */
@Keep
data class AgriBankNetworkResponse(
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int,
    @Expose
    @SerializedName("data") val data: BankAccountListNetworkResponse.Data?
)
