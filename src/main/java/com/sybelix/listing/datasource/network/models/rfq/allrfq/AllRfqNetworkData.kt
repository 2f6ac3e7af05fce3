package com.sybelix.listing.datasource.network.models.rfq.allrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * One RFQ as the list endpoints send it; every field may be missing.
 */
@Keep
data class AllRfqNetworkData(
    @a @c("_id") val id: String?,
    @a @c("headingName") val headingName: String?,
    @a @c("productName") val productName: String?,
    @a @c("expectedPrice") val expectedPrice: String?,
    @a @c("location") val location: String?,
    @a @c("requiredQuantity") val requiredQuantity: String?,
    @a @c("createdAt") val createdAt: String?
)
