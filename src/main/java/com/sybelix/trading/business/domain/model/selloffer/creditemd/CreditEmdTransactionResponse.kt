/*
 * Holds a credit EMD transaction reply, its record plus message and status, as a Parcelable.
 */
package com.sybelix.trading.business.domain.model.selloffer.creditemd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditEmdTransactionResponse(
    val `data`: Data,
    val message: String,
    val status: String,
    val statusCode: Int
) : Parcelable
