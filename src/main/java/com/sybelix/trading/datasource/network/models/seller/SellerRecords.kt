package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * One trade record; the "_id" key maps to id, "EMD" maps to eMD, and uniqueId is the only nullable
 * field. tradeQuantity is an Int, so fractional quantities cannot be represented, while prices are
 * Doubles.
 */
@Keep
data class SellerRecords(
    @a
    @c("buyerName")
    val buyerName: String,
    @a
    @c("commodityLocation")
    val commodityLocation: String,
    @a
    @c("commodityName")
    val commodityName: String,
    @a
    @c("commodityPrice")
    val commodityPrice: Double,
    @a
    @c("createdAt")
    val createdAt: String,
    @a
    @c("EMD")
    val eMD: Double,
    @a
    @c("_id")
    val id: String,
    @a
    @c("uniqueId")
    val uniqueId: String?,
    @a
    @c("pricePerUnit")
    val pricePerUnit: Double,
    @a
    @c("sellerName")
    val sellerName: String,
    @a
    @c("shippingAddress")
    val shippingAddress: String,
    @a
    @c("tradeId")
    val tradeId: String,
    @a
    @c("tradeQuantity")
    val tradeQuantity: Int,
    @a
    @c("tradeQuantityUnit")
    val tradeQuantityUnit: String,
    @a
    @c("variantName")
    val variantName: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusColor")
    val statusColor: String
)
