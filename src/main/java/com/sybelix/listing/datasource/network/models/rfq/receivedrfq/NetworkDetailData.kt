/*
 * Models one received RFQ detail record. It ties the business, listing and catalog ids to the
 * nested listing and RFQ objects, plus a delivery address.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the last three fields are nullable, so callers must handle a missing quote id, buyer or
 * sent status.
 */
@Keep
data class NetworkDetailData(
    @Expose @SerializedName("businessId") val businessId: String,
    @Expose @SerializedName("bussinessListingId") val bussinessListingId: String,
    @Expose @SerializedName("catalogId") val catalogId: String,
    @Expose @SerializedName("businessListingDetails") val businessListingDetails: NetworkBusinessListingDetails,
    @Expose @SerializedName("rfqDetails") val rfqDetails: NetworkRfqDetails,
    @Expose @SerializedName("deliveryAddress") val deliveryAddress: String,
    @Expose @SerializedName("quoteId") val quoteId: String?,
    @Expose @SerializedName("buyerDetails") val buyerDetails: BuyerDetails?,
    @Expose @SerializedName("quoteSentStatus") val quoteSentStatus: Boolean?
)
