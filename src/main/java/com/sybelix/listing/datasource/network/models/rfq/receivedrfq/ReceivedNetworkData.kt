/*
 * Holds one received RFQ entry as Gson reads it from JSON, with each property bound to the key in
 * its SerializedName annotation; ReceivedRfqListNetworkResponse carries a list of these under
 * data.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key absent from a reply may read back as null and callers
 * should check each field; amounts stay as strings.
 */
@Keep
data class ReceivedNetworkData(
    @SerializedName("isActive")
    @Expose
    val isActive: Boolean?,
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
    @SerializedName("address")
    @Expose
    val address: String?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("requiredQuantity")
    @Expose
    val requiredQuantity: String?,
    @SerializedName("expectedPrice")
    @Expose
    val expectedPrice: String?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("companyName")
    @Expose
    val companyName: String?
)
