/*
 * Summarizes one received RFQ with mostly string fields and an active flag, and only name and
 * companyName may be null; being Parcelable, it can go into a Bundle or Intent.
 */
package com.sybelix.listing.business.domain.model.rfq.receivedrfq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceivedRfqData(
    val isActive : Boolean,
    val createdAt : String,
    val rfqId: String,
    val RFQUniqueId: String,
    val productName: String,
    val address: String,
    val name: String?,
    val requiredQuantity: String,
    val expectedPrice: String,
    val status: String,
    val companyName: String?
) : Parcelable
