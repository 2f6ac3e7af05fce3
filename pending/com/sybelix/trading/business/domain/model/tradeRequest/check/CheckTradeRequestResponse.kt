package com.sybelix.trading.business.domain.model.tradeRequest.check

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class CheckTradeRequestResponse(
    @a
    @c("data") val data: Data,
    @a
    @c("message") val message: String,
    @a
    @c("status") val status: String,
    @a
    @c("statusCode") val statusCode: Int
)
