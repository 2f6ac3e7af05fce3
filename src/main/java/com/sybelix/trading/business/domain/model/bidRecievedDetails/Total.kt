/*
 * Wraps a single Int count, kept as a list inside BidRecievedDetailsData.
 */
package com.sybelix.trading.business.domain.model.bidRecievedDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Total(
    val count: Int
):Parcelable
