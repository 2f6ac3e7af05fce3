package com.sybelix.trading.business.domain.model.sellerlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One trade in the seller's "my trades" list; handed to the trade detail screen as a parcel.
 */
@Parcelize
data class SellerListRecord(
    val uniqueId: String?,
    val documentId: String,
    val buyerName: String,
    val emd: Double,
    val commodityLocation: String,
    val commodityPrice: Double,
    val commodityName: String,
    val createdAt: String,
    val pricePerUnit: Double,
    val sellerName: String,
    val shippingAddress: String,
    val tradeId: String,
    val tradeQuantity: Int,
    val tradeQuantityUnit: String,
    val variantName: String,
    val status: String,
    val statusColor: String
) : Parcelable
