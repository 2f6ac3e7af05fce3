package com.sybelix.listing.datasource.network.models.rfq.allrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One RFQ as the list endpoints send it; every field may be missing.
 */
@Keep
data class AllRfqNetworkData(
    @Expose @SerializedName("_id") val id: String?,
    @Expose @SerializedName("headingName") val headingName: String?,
    @Expose @SerializedName("productName") val productName: String?,
    @Expose @SerializedName("expectedPrice") val expectedPrice: String?,
    @Expose @SerializedName("location") val location: String?,
    @Expose @SerializedName("requiredQuantity") val requiredQuantity: String?,
    @Expose @SerializedName("createdAt") val createdAt: String?
)
