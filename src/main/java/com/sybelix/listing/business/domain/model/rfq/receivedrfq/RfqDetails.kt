/*
 * Holds the full record of one RFQ, keeping expectedPrice and requiredQuantity as strings beside
 * nullable numeric price and quantity and an optional unit.
 */
package com.sybelix.listing.business.domain.model.rfq.receivedrfq

import android.os.Parcelable
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RfqDetails(
    val ID: String,
    val RFQUniqueId: String,
    val createdBusinessId: String,
    val name: String,
    val expectedPrice: String,
    val requiredQuantity: String,
    val status: String,
    val negotiatingFlag: Boolean,
    val createdAt: String,
    val additionalDetails : List<ViewDetailsModel>,
    val deliveryTime: String?,
    val price: Double?,
    val quantity: Double?,
    val unit : String?
) : Parcelable
