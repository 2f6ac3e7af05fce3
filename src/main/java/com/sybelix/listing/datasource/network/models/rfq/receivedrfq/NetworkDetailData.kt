package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The "bussinessListingId" key must match the server's spelling. Quote id, buyer details and sent
 * status are nullable and may be absent.
 */
@Keep
data class NetworkDetailData(
    @a @c("businessId") val businessId: String,
    @a @c("bussinessListingId") val bussinessListingId: String,
    @a @c("catalogId") val catalogId: String,
    @a @c("businessListingDetails") val businessListingDetails: NetworkBusinessListingDetails,
    @a @c("rfqDetails") val rfqDetails: NetworkRfqDetails,
    @a @c("deliveryAddress") val deliveryAddress: String,
    @a @c("quoteId") val quoteId: String?,
    @a @c("buyerDetails") val buyerDetails: BuyerDetails?,
    @a @c("quoteSentStatus") val quoteSentStatus: Boolean?
)
