/*
 * Holds one entry of a buy-side trade list as Gson reads it from JSON, one property per key. Each
 * property puts @Expose and @SerializedName on its backing field, because Gson reflects over
 * fields rather than Kotlin properties. The JSON key "_id" fills tradeId, and every other key
 * matches its property name.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Record(

    @field:Expose
    @field:SerializedName("uniqueId")
    val uniqueId: String,

    @field:Expose
    @field:SerializedName("_id")
    val tradeId: String,

    @field:Expose
    @field:SerializedName("EMD")
    val EMD: Double,

    @field:Expose
    @field:SerializedName("shippingAddress")
    val shippingAddress: String,

    @field:Expose
    @field:SerializedName("commodityLocation")
    val commodityLocation: String,

    @field:Expose
    @field:SerializedName("commodityName")
    val commodityName: String,

    @field:Expose
    @field:SerializedName("variantName")
    val variantName: String,

    @field:Expose
    @field:SerializedName("sellerName")
    val sellerName: String,

    @field:Expose
    @field:SerializedName("buyerName")
    val buyerName: String,

    @field:Expose
    @field:SerializedName("pricePerUnit")
    val pricePerUnit: Double,

    @field:Expose
    @field:SerializedName("commodityPrice")
    val commodityPrice: Double,

    @field:Expose
    @field:SerializedName("tradeQuantity")
    val tradeQuantity: Int,

    @field:Expose
    @field:SerializedName("tradeQuantityUnit")
    val tradeQuantityUnit: String,

    @field:Expose
    @field:SerializedName("createdAt")
    val createdAt: String,

    @field:Expose
    @field:SerializedName("status")
    val status: String,

    @field:Expose
    @field:SerializedName("statusColor")
    val statusColor: String
)
