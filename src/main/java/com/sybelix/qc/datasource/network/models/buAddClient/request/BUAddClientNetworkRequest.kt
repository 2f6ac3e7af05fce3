package com.sybelix.qc.datasource.network.models.buAddClient.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
