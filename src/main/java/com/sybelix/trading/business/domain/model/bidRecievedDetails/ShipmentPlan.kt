/*
 * Holds one numbered shipment of a record's plan: a quantity plus a duration read with its
 * durationType.
 */
package com.sybelix.trading.business.domain.model.bidRecievedDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentPlan(
    val shipmentNumber: Int,
    val durationType: String,
    val duration: Int,
    val qty: Int
):Parcelable
