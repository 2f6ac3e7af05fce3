package com.sybelix.trading.business.domain.model.tradeRequest.check

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class Data(
    @a
    @c("exist") val exist: Boolean,
    @a
    @c("message") val message: String
)
