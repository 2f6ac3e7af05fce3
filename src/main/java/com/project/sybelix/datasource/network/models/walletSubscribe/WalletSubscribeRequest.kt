package com.project.sybelix.datasource.network.models.walletSubscribe

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Kept so that shrinking does not strip or rename the amount field sent as the request body.
 */
@Keep
data class WalletSubscribeRequest(
    @a
    @c("amount")
    val amount: Double
)
