/*
 * Describes one trade record as plain values read from JSON keys. It carries buyer and seller
 * names, commodity, pricing, quantity, shipping and identity details, and a status with its
 * statusColor string.
 */
package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only two keys differ from the Kotlin names: EMD is read into eMD and _id into id. uniqueId is
 * the only field typed nullable, so callers must handle it being null.
 */
@Keep
data class SellerRecords(
    @Expose
    @SerializedName("buyerName")
    val buyerName: String,
    @Expose
    @SerializedName("commodityLocation")
    val commodityLocation: String,
    @Expose
    @SerializedName("commodityName")
    val commodityName: String,
    @Expose
    @SerializedName("commodityPrice")
    val commodityPrice: Double,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("EMD")
    val eMD: Double,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @Expose
    @SerializedName("pricePerUnit")
    val pricePerUnit: Double,
    @Expose
    @SerializedName("sellerName")
    val sellerName: String,
    @Expose
    @SerializedName("shippingAddress")
    val shippingAddress: String,
    @Expose
    @SerializedName("tradeId")
    val tradeId: String,
    @Expose
    @SerializedName("tradeQuantity")
    val tradeQuantity: Int,
    @Expose
    @SerializedName("tradeQuantityUnit")
    val tradeQuantityUnit: String,
    @Expose
    @SerializedName("variantName")
    val variantName: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusColor")
    val statusColor: String
)
