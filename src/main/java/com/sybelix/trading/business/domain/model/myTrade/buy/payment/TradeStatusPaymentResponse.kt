/*
 * Wraps a status, message, numeric code and one Data payment record as a Parcelable response.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeStatusPaymentResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: Data
): Parcelable
