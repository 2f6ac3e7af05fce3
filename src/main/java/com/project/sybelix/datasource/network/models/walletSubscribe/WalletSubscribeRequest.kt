/*
 * Request body holding a single amount, written by Gson under the JSON key "amount".
 */
package com.project.sybelix.datasource.network.models.walletSubscribe

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletSubscribeRequest(
    @Expose
    @SerializedName("amount")
    val amount: Double
)
