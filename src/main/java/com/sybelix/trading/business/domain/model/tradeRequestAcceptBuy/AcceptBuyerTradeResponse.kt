/*
 * Status, message and code reply. Parcelize generates the Parcelable code, so the reply can be put
 * in a Bundle.
 */
package com.sybelix.trading.business.domain.model.tradeRequestAcceptBuy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcceptBuyerTradeResponse(
    val status: String,
    val message: String,
    val statusCode: Int
) : Parcelable
