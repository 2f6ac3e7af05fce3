/*
 * Builds the request body that asks for a commodity invoice for a business and a trade execution.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy.payment

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson writes totalAmount as a JSON number, so 1500.0 goes out as 1500.0, not as a string.
 */
@Keep
data class TradeCommodityInvoiceRequest (
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double,

    @SerializedName("tradeExecutionId")
    @Expose
    val tradeExecutionId: String
)
