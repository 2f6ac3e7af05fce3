package com.project.sybelix.datasource.network.models.walletSubscribe

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * Kept so that shrinking does not strip or rename the amount field sent as the request body.
 */
@Keep
data class WalletSubscribeRequest(
    @a
    @c("amount")
    val amount: Double
)
