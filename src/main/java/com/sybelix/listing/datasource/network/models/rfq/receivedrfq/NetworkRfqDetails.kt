package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Expected price and required quantity are strings, while price and quantity are nullable Doubles.
 * Missing price, quantity, unit or delivery time are read as null, so callers must check them.
 */
@Keep
data class NetworkRfqDetails(
    @a @c("ID") val iD: String,
    @a @c("RFQUniqueId") val RFQUniqueId: String,
    @a @c("createdBusinessId") val createdBusinessId: String,
    @a @c("name") val name: String,
    @a @c("expectedPrice") val expectedPrice: String,
    @a @c("requiredQuantity") val requiredQuantity: String,
    @a @c("status") val status: String,
    @a @c("negotiatingFlag") val negotiatingFlag: Boolean,
    @a @c("createdAt") val createdAt: String,
    @a @c("additionalDetails") val additionalDetails: List<ViewDetail>,
    @a @c("deliveryTime") val deliveryTime: String?,
    @a @c("price") val price: Double?,
    @a @c("quantity") val quantity: Double?,
    @a @c("unit") val unit: String?
)
