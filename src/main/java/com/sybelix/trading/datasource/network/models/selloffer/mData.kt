/*
 * Describes one sell-offer record as JSON from the server, for Gson to build by reflection. Each
 * property is tied to its JSON key by @SerializedName, so Kotlin names can change without breaking
 * parsing. The JSON key "__v" is read into v, while "_id" keeps its underscore as a Kotlin name.
 * Each property has @Expose, so the record is still parsed if Gson is set to skip fields without
 * that annotation. Nested values are built from QcParam, PackagingType and Location. Only
 * bankAccountId is declared nullable.
 */
package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class mData(
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String,
    @Expose
    @SerializedName("commodityname")
    val commodityname: String,
    @Expose
    @SerializedName("commodityVariantname")
    val commodityVariantname: String,
    @Expose
    @SerializedName("commodityId")
    val commodityId: String,
    @Expose
    @SerializedName("commodityVariantId")
    val commodityVariantId: String,
    @Expose
    @SerializedName("tradeType")
    val tradeType: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("image")
    val image: List<String>,
    @Expose
    @SerializedName("qcParams")
    val qcParams: List<QcParam>,
    @Expose
    @SerializedName("measurementUnit")
    val measurementUnit: String,
    @Expose
    @SerializedName("pricePerUnit")
    val pricePerUnit: Double,
    @Expose
    @SerializedName("qualityCertificateImg")
    val qualityCertificateImg: String,
    @Expose
    @SerializedName("packagingType")
    val packagingType: PackagingType,
    @Expose
    @SerializedName("companyName")
    val companyName: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isAgreementAccepted")
    val isAgreementAccepted: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("isDraft")
    val isDraft: Boolean,
    @Expose
    @SerializedName("location")
    val location: Location,
    @Expose
    @SerializedName("nearbyMarket")
    val nearbyMarket: String,
    @Expose
    @SerializedName("bankAccountId")
    val bankAccountId: String?,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("remainingQuantity")
    val remainingQuantity: Int,
    @Expose
    @SerializedName("totalPrice")
    val totalPrice: Double,
    @Expose
    @SerializedName("totalQuantity")
    val totalQuantity: Int,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int,
)
