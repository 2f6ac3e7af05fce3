/*
 * One shipmentPlan entry pairing a number of days with lots.
 */
package com.sybelix.trading.business.domain.model.torneToList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class shipmentTorneToPlan(
    val days: Int,
    val lots: Int
) : Parcelable
