/*
 * Describes one sell offer as the network layer receives it, for Gson to fill from JSON. Each
 * constructor property is tied to a JSON key through @SerializedName, and @Expose keeps it in play
 * when Gson is built to skip fields without that annotation. Nested values such as quality
 * parameters, location, shipment plan, packaging and bank details are parsed into their own model
 * types. The class holds only data and no logic, so a renamed key here must still match the key in
 * the server's JSON exactly.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SellOfferListNetworkData(
    @SerializedName("uniqueId")
    @Expose
    val uniqueId: String?,
    @SerializedName("_id")
    @Expose
    val _id: String,
    @SerializedName("commodityname")
    @Expose
    val commodityname: String,
     @SerializedName("commodityVariantname")
    @Expose
    val commodityVariantname: String,
    @SerializedName("commodityVariantId")
    @Expose
    val commodityVariantId: String,
    @SerializedName("commodityId")
    @Expose
    val commodityId: String,
    @SerializedName("tradeType")
    @Expose
    val tradeType: String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("image")
    @Expose
    val image: List<String>,
    @SerializedName("evidenceOfGood")
    @Expose
    val evidenceOfGood: List<String>,
    @SerializedName("qcParams")
    @Expose
    val qcParams: List<QcParamNetworkType>,
    @SerializedName("bankAccountId")
    @Expose
    val bankAccountId: String?,
    @SerializedName("measurementUnit")
    @Expose
    val measurementUnit: String,
    @SerializedName("pricePerUnit")
    @Expose
    val pricePerUnit: Double,
    @SerializedName("totalQuantity")
    @Expose
    val totalQuantity: Int,
    @SerializedName("remainingQuantity")
    @Expose
    val remainingQuantity: Int,
    @SerializedName("tradeCreditRemaining")
    @Expose
    val tradeCreditRemaining: Int,
    @SerializedName("location")
    @Expose
    val location: Location,
    @SerializedName("nearbyMarket")
    @Expose
    val nearbyMarket: String,
    @SerializedName("shipmentPlan")
    @Expose
    val shipmentPlan: List<shipmentOfferPlan>?,
    @SerializedName("isAgreementAccepted")
    @Expose
    val isAgreementAccepted: Boolean,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("isDraft")
    @Expose
    val isDraft: Boolean,
    @SerializedName("isActive")
    @Expose
    val isActive: Boolean,
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Boolean,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("authorName")
    @Expose
    val authorName: String?,
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String,
    @SerializedName("__v")
    @Expose
    val __v: Int,

    @SerializedName("lotSize")
    @Expose
    val lotSize: Int,

    @SerializedName("packagingType")
    @Expose
    val packagingType: PackagingType,

    @SerializedName("qualityCertificateImg")
    @Expose
    val qualityCertificateImg: String,


    @SerializedName("createdBy")
    @Expose
    val createdBy: String,

    @SerializedName("companyName")
    @Expose
    val companyName: String,

    @SerializedName("totalPrice")
    @Expose
    val totalPrice: Double,

    @SerializedName("bankDetails")
    @Expose
    val bankDetails: BankAccountDetails?
)
