/*
 * Wraps the status, message and numeric status code returned when a buyer trade request is
 * created.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.buy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateBuyerTradeRequestResponse(
    val status: String,
    val message: String,
    val statusCode: Int
) : Parcelable
