/*
 * Forms the add-client request body, pairing a client name and business unit id with a nested
 * request Address, each under its own JSON key.
 */
package com.sybelix.qc.datasource.network.models.buAddClient.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BUAddClientNetworkRequest(
    @SerializedName("address")
    @Expose
    val address: Address,
    @SerializedName("businessunitId")
    @Expose
    val businessunitId: String,
    @SerializedName("name")
    @Expose
    val name: String
)
