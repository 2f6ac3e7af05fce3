package com.sybelix.trading.business.domain.model.tradeRequest.check

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
