/*
 * One numbered shipment of a plan, with the same fields as the received-side class but a distinct
 * type, so the two cannot be swapped.
 */
package com.sybelix.trading.business.domain.model.bidSentDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentPlan(
    val shipmentNumber: Int,
    val durationType: String,
    val duration: Int,
    val qty: Int
):Parcelable
