/*
 * Gson target for a trade-request check reply, whose data object is parsed into Data.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.check

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming the class that Gson builds by reflection.
 */
@Keep
data class CheckTradeRequestResponse(
    @Expose
    @SerializedName("data") val data: Data,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int
)
