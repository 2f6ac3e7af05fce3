package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of selloffer/update: the editable fields of a sell offer, named by its tradeLeadId. The
 * address, packaging and quality parameters have the same shape as when the offer was created.
 */
@Keep
data class ModifySellOfferNetworkRequest(
    @Expose @SerializedName("bankAccountId") val bankAccountId: String?,
    @Expose @SerializedName("tradeLeadId") val tradeLeadId: String,
    @Expose @SerializedName("businessId") val businessId: String,
    @Expose @SerializedName("image") val image: List<String>,
    @Expose @SerializedName("location") val location: CreateSellOfferNetworkRequest.Location,
    @Expose @SerializedName("measurementUnit") val measurementUnit: String,
    @Expose @SerializedName("nearbyMarket") val nearbyMarket: String,
    @Expose @SerializedName("packagingType") val packagingType: CreateSellOfferNetworkRequest.PackagingType,
    @Expose @SerializedName("pricePerUnit") val pricePerUnit: Double,
    @Expose @SerializedName("qcParams") val qcParams: List<CreateSellOfferNetworkRequest.QcParam>,
    @Expose @SerializedName("qualityCertificateImg") val qualityCertificateImg: String,
    @Expose @SerializedName("totalQuantity") val totalQuantity: Int
)
