/*
 * Describes the RFQ nested inside a received RFQ detail: its ids, creator business, expected price
 * and quantity, status, negotiation flag, creation time, and a list of ViewDetail extras.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price and quantity appear twice: as non-null strings in expectedPrice and requiredQuantity, and
 * as nullable Doubles in price and quantity. Only those Doubles, unit and deliveryTime may be
 * null.
 */
@Keep
data class NetworkRfqDetails(
    @Expose @SerializedName("ID") val iD: String,
    @Expose @SerializedName("RFQUniqueId") val RFQUniqueId: String,
    @Expose @SerializedName("createdBusinessId") val createdBusinessId: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("expectedPrice") val expectedPrice: String,
    @Expose @SerializedName("requiredQuantity") val requiredQuantity: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("negotiatingFlag") val negotiatingFlag: Boolean,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("additionalDetails") val additionalDetails: List<ViewDetail>,
    @Expose @SerializedName("deliveryTime") val deliveryTime: String?,
    @Expose @SerializedName("price") val price: Double?,
    @Expose @SerializedName("quantity") val quantity: Double?,
    @Expose @SerializedName("unit") val unit: String?
)
