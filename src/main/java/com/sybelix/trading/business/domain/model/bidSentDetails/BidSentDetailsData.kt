/*
 * Groups this package's Records and Total lists into one Parcelable result object.
 */
package com.sybelix.trading.business.domain.model.bidSentDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BidSentDetailsData(
    val records: List<Records>,
    val total: List<Total>
):Parcelable
