/*
 * Describes one trade lead that Gson decodes from a network response. Nested JSON objects are
 * decoded into the imported types: quality parameters, packaging, location and billing address.
 * Each property is bound by @SerializedName to a JSON key spelled exactly like the property,
 * including the leading underscores in _id and __v. The image and evidenceOfGood keys each decode
 * into a list of strings.
 */
package com.sybelix.trading.datasource.network.models.viewTradeRequest

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.torneto.BillingNetworkAddress
import com.sybelix.trading.datasource.network.models.sellOfferList.Location
import com.sybelix.trading.datasource.network.models.sellOfferList.PackagingType
import com.sybelix.trading.datasource.network.models.sellOfferList.QcParamNetworkType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FromTradeLeadIdData(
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
    @SerializedName("qualityCertificateImg")
    @Expose
    val qualityCertificateImg: String?,
    @SerializedName("packagingType")
    @Expose
    val packagingType: PackagingType?,
    @SerializedName("location")
    @Expose
    val location: Location,
    @SerializedName("nearbyMarket")
    @Expose
    val nearbyMarket: String,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("isActive")
    @Expose
    val isActive: Boolean,
    @SerializedName("totalPrice")
    @Expose
    val totalPrice: Double,
    @SerializedName("createdBy")
    @Expose
    val createdBy: String,
    @SerializedName("companyName")
    @Expose
    val companyName: String,
    @SerializedName("__v")
    @Expose
    val __v: Int,
    @SerializedName("billingDetails")
    @Expose
    val billingDetails: BillingNetworkAddress,
    @SerializedName("isDraft")
    @Expose
    val isDraft: Boolean,
    @SerializedName("bankAccountId")
    @Expose
    val bankAccountId: String?
)
