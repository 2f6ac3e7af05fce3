/*
 * Wraps a modify reply: an offer in data, plus a message, status string and numeric code.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModifySellOfferResponse(
    val data: Data,
    val message: String,
    val status: String,
    val statusCode: Int
) : Parcelable
