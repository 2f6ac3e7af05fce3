/*
 * Pairs a count of days with a count of lots for one shipment plan entry.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.cancel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentPlan(
    val days: Int,
    val lots: Int
) : Parcelable
