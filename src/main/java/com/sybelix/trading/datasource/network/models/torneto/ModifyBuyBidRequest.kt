package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of torneto/update: the editable fields of a buy bid, named by its tradeLeadId.
 */
@Keep
data class ModifyBuyBidRequest(
    @Expose @SerializedName("tradeLeadId") val tradeLeadId: String,
    @Expose @SerializedName("measurementUnit") val measurementUnit: String,
    @Expose @SerializedName("totalQuantity") val totalQuantity: Int,
    @Expose @SerializedName("pricePerUnit") val pricePerUnit: Double,
    @Expose @SerializedName("location") val location: BillingNetworkAddress,
    @Expose @SerializedName("nearbyMarket") val nearbyMarket: String,
    @Expose @SerializedName("qcParams") val qcParams: List<QcNetworkParam>,
    @Expose @SerializedName("billingDetails") val billingDetails: BillingNetworkAddress,
    @Expose @SerializedName("businessId") val businessId: String
)
