package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import qe.c

@Keep
data class BankAccountListRequest(
    @qe.a
    @c("businessId")
    val businessId: String
)
