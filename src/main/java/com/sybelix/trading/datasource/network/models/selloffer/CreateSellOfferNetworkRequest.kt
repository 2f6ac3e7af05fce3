/*
 * Describes the JSON body for creating a sell offer as an immutable data class that Gson
 * serializes by reflection. The top-level object nests one Location, one PackagingType and a list
 * of QcParam entries, all mapped the same way, so the whole tree serializes in one call. JSON keys
 * come from the SerializedName annotations, not the Kotlin names.
 */
package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson reads by
 * reflection. The lowercase n in the keys commodityVariantname and commodityname is part of the
 * JSON key, so changing it changes the field that is sent.
 */
@Keep
data class CreateSellOfferNetworkRequest(
    @SerializedName("bankAccountId")
    @Expose
    val bankAccountId: String?,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("commodityId")
    @Expose
    val commodityId: String,
    @SerializedName("commodityVariantId")
    @Expose
    val commodityVariantId: String,
    @SerializedName("commodityVariantname")
    @Expose
    val commodityVariantname: String,
    @SerializedName("commodityname")
    @Expose
    val commodityname: String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("evidenceOfGood")
    @Expose
    val evidenceOfGood: String,
    @SerializedName("image")
    @Expose
    val image: List<String>,
    @SerializedName("isAgreementAccepted")
    @Expose
    val isAgreementAccepted: Boolean,
    @SerializedName("location")
    @Expose
    val location: Location,
    @SerializedName("measurementUnit")
    @Expose
    val measurementUnit: String,
    @SerializedName("nearbyMarket")
    @Expose
    val nearbyMarket: String,
    @SerializedName("packagingType")
    @Expose
    val packagingType: PackagingType,
    @SerializedName("pricePerUnit")
    @Expose
    val pricePerUnit: Double,
    @SerializedName("qcParams")
    @Expose
    val qcParams: List<QcParam>,
    @SerializedName("qualityCertificateImg")
    @Expose
    val qualityCertificateImg: String,
    @SerializedName("totalQuantity")
    @Expose
    val totalQuantity: Int
) {
    // Every field is nullable. Under Gson's default settings, null fields are left out of the JSON
    // rather than sent as null, and the same holds for a null bankAccountId.
    @Keep
    data class Location(
        @SerializedName("addressLine1")
        @Expose
        val addressLine1: String?,
        @SerializedName("addressLine2")
        @Expose
        val addressLine2: String?,
        @SerializedName("area")
        @Expose
        val area: String?,
        @SerializedName("city")
        @Expose
        val city: String?,
        @SerializedName("landmark")
        @Expose
        val landmark: String?,
        @SerializedName("pincode")
        @Expose
        val pincode: Int?,
        @SerializedName("state")
        @Expose
        val state: String?
    )

    // Serialized under the key packagingType, so that name appears twice in the output: once for
    // this object and once for its inner string.
    @Keep
    data class PackagingType(
        @SerializedName("packagingType")
        @Expose
        val packagingType: String,
        @SerializedName("size")
        @Expose
        val size: Int,
        @SerializedName("unit")
        @Expose
        val unit: String,
        @SerializedName("weightType")
        @Expose
        val weightType: String
    )

    // An empty qcParams list serializes as an empty JSON array.
    @Keep
    data class QcParam(
        @SerializedName("baseValue")
        @Expose
        val baseValue: String?,
        @SerializedName("masterId")
        @Expose
        val masterId: String?,
        @SerializedName("name")
        @Expose
        val name: String?,
        @SerializedName("qcParamType")
        @Expose
        val qcParamType: String?,
        @SerializedName("rejectionValue")
        @Expose
        val rejectionValue: String?
    )
}
