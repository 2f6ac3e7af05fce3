/*
 * Carries the fields needed to create a buyer trade request from one trade lead to another, with
 * quantity, unit price and unit; @Parcelize generates its Parcelable code.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.buy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateBuyerTradeRequest(
    val quantity: Int,
    val priceperunit: Double,
    val measurementunit: String,
    val fromTradeLeadId: String,
    val toTradeLeadId: String,
    val businessId: String,
    val fromCompanyName: String,
    val toCompanyName: String

) : Parcelable
