/*
 * Gson response envelope: a status text, a message and a numeric status code wrap a single
 * WalletCardInformation read from the JSON key data.
 */
package com.sybelix.common.datasource.network.models.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletCardInformationNetworkResponse(
    @Expose @SerializedName("status") val status : String,
    @Expose @SerializedName("message") val message : String,
    @Expose @SerializedName("statusCode") val statusCode : Int,
    @Expose @SerializedName("data") val data : WalletCardInformation,
)
