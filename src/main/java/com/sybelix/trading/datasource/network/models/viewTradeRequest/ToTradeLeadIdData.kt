/*
 * Holds one trade lead record as Gson reads it from the network: commodity and variant ids, trade
 * type, quality parameters, packaging, location, quantities, prices and owning business details,
 * each property bound to a JSON key by its annotations.
 */
package com.sybelix.trading.datasource.network.models.viewTradeRequest

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.sellOfferList.Location
import com.sybelix.trading.datasource.network.models.sellOfferList.PackagingType
import com.sybelix.trading.datasource.network.models.sellOfferList.QcParamNetworkType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ToTradeLeadIdData(
    @Expose @SerializedName("_id") val _id: String,
    @Expose @SerializedName("uniqueId") val uniqueId: String,
    @Expose @SerializedName("commodityname") val commodityname: String,
    @Expose @SerializedName("commodityVariantname") val commodityVariantname: String,
    @Expose @SerializedName("commodityVariantId") val commodityVariantId: String,
    @Expose @SerializedName("commodityId") val commodityId: String,
    @Expose @SerializedName("tradeType") val tradeType: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("image") val image: List<String>,
    @Expose @SerializedName("evidenceOfGood")  val evidenceOfGood: List<String>,
    @Expose @SerializedName("qcParams") val qcParams: List<QcParamNetworkType>,
    @Expose @SerializedName("measurementUnit") val measurementUnit: String,
    @Expose @SerializedName("pricePerUnit") val pricePerUnit: Double,
    @Expose @SerializedName("qualityCertificateImg")  val qualityCertificateImg: String?,
    @Expose @SerializedName("packagingType") val packagingType: PackagingType?,
    @Expose @SerializedName("location") val location: Location,
    @Expose @SerializedName("totalQuantity") val totalQuantity: Int,
    @Expose @SerializedName("remainingQuantity") val remainingQuantity: Int,
    @Expose @SerializedName("nearbyMarket") val nearbyMarket: String,
    @Expose @SerializedName("businessId") val businessId: String,
    @Expose @SerializedName("isActive") val isActive: Boolean,
    @Expose @SerializedName("totalPrice") val totalPrice: Double,
    @Expose @SerializedName("createdBy") val createdBy: String,
    @Expose @SerializedName("companyName") val companyName: String,
    @Expose @SerializedName("__v") val __v: Int,
    @Expose @SerializedName("isDraft") val isDraft: Boolean,
    @Expose @SerializedName("bankAccountId") val bankAccountId: String?
)
