/*
 * Request body holding one whole-number amount, which Gson writes under the key amount.
 */
package com.sybelix.common.datasource.network.models.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletSubscribeRequest(
    @Expose @SerializedName("amount") val amount : Int,
)
