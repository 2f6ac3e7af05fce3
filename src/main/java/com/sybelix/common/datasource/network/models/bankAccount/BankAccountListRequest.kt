/*
 * Request body that Gson sends as a single businessId key naming the business whose bank accounts
 * are listed.
 */
package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BankAccountListRequest(
    @Expose
    @SerializedName("businessId")
    val businessId: String
)
