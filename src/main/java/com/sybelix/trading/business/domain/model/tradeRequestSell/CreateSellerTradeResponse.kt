/*
 * Same status, message and code shape as AcceptBuyerTradeResponse, with its Parcelable code
 * generated by Parcelize.
 */
package com.sybelix.trading.business.domain.model.tradeRequestSell

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateSellerTradeResponse(
    val status: String,
    val message: String,
    val statusCode: Int
) : Parcelable
