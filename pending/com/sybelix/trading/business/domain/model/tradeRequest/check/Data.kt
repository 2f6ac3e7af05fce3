package com.sybelix.trading.business.domain.model.tradeRequest.check

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class Data(
    @a
    @c("exist") val exist: Boolean,
    @a
    @c("message") val message: String
)
