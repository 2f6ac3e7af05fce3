/*
 * One shipment plan entry, Parcelable so CreateTradeRequestSeller can parcel lists of it.
 */
package com.sybelix.trading.business.domain.model.tradeRequestSell

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeShipmentPlanDomain(
    val shipmentNumber: Int,
    val durationType: String,
    val duration:Int,
    val qty: Int
) : Parcelable
