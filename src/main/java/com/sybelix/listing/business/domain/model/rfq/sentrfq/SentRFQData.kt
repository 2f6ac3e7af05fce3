/*
 * Holds one sent RFQ entry as plain strings, with quantity and price nullable, and can be passed
 * between Android components as a Parcelable.
 */
package com.sybelix.listing.business.domain.model.rfq.sentrfq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SentRFQData(
    val createdAt: String,
    val rfqId: String,
    val RFQUniqueId: String,
    val productName: String,
    val companyName: String,
    val address: String,
    val requiredQuantity: String?,
    val expectedPrice: String?,
    val status: String
) : Parcelable
