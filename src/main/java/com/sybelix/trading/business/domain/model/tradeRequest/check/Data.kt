/*
 * Nested data payload of CheckTradeRequestResponse.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.check

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose on each field keeps it readable by a Gson instance that excludes unannotated fields.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("exist") val exist: Boolean,
    @Expose
    @SerializedName("message") val message: String
)
