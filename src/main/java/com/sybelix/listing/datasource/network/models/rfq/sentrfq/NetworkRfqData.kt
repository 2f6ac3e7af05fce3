/*
 * Holds one sent RFQ summary as Gson parses it; every field is nullable, so absent or null keys
 * stay null.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key RFQUniqueId starts in uppercase, unlike the others. Dates, quantity and price arrive as
 * unparsed text, and address is a plain string rather than a NetworkSentAddress.
 */
@Keep
data class NetworkRfqData(
    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,
    @SerializedName("rfqId")
    @Expose
    val rfqId: String?,
    @SerializedName("RFQUniqueId")
    @Expose
    val RFQUniqueId: String?,
    @SerializedName("productName")
    @Expose
    val productName: String?,
    @SerializedName("companyName")
    @Expose
    val companyName: String?,
    @SerializedName("address")
    @Expose
    val address: String?,
    @SerializedName("requiredQuantity")
    @Expose
    val requiredQuantity: String?,
    @SerializedName("expectedPrice")
    @Expose
    val expectedPrice: String?,
    @SerializedName("status")
    @Expose
    val status: String?,
)
