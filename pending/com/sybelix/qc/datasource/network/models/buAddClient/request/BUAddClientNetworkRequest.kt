package com.sybelix.qc.datasource.network.models.buAddClient.request

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class BUAddClientNetworkRequest(
    @c("address")
    @a
    val address: Address,
    @c("businessunitId")
    @a
    val businessunitId: String,
    @c("name")
    @a
    val name: String
)
