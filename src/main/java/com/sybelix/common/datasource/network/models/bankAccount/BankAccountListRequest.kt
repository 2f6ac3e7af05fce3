package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BankAccountListRequest(
    @a
    @c("businessId")
    val businessId: String
)
