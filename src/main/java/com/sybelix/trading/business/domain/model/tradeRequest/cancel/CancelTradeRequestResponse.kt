/*
 * Wraps the reply to cancelling a trade request: status, message, numeric code and a ResponseData
 * payload.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.cancel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelTradeRequestResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: ResponseData
) : Parcelable
