package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as ExposedField
import com.google.gson.annotations.SerializedName as SerializedKey

@Keep
data class CreateSellOfferNetworkRequest(
    @SerializedKey("bankAccountId")
    @ExposedField
    val bankAccountId: String?,
    @SerializedKey("businessId")
    @ExposedField
    val businessId: String,
    @SerializedKey("commodityId")
    @ExposedField
    val commodityId: String,
    @SerializedKey("commodityVariantId")
    @ExposedField
    val commodityVariantId: String,
    @SerializedKey("commodityVariantname")
    @ExposedField
    val commodityVariantname: String,
    @SerializedKey("commodityname")
    @ExposedField
    val commodityname: String,
    @SerializedKey("description")
    @ExposedField
    val description: String,
    @SerializedKey("evidenceOfGood")
    @ExposedField
    val evidenceOfGood: String,
    @SerializedKey("image")
    @ExposedField
    val image: List<String>,
    @SerializedKey("isAgreementAccepted")
    @ExposedField
    val isAgreementAccepted: Boolean,
    @SerializedKey("location")
    @ExposedField
    val location: Location,
    @SerializedKey("measurementUnit")
    @ExposedField
    val measurementUnit: String,
    @SerializedKey("nearbyMarket")
    @ExposedField
    val nearbyMarket: String,
    @SerializedKey("packagingType")
    @ExposedField
    val packagingType: PackagingType,
    @SerializedKey("pricePerUnit")
    @ExposedField
    val pricePerUnit: Double,
    @SerializedKey("qcParams")
    @ExposedField
    val qcParams: List<QcParam>,
    @SerializedKey("qualityCertificateImg")
    @ExposedField
    val qualityCertificateImg: String,
    @SerializedKey("totalQuantity")
    @ExposedField
    val totalQuantity: Int
) {
    // Every address part is nullable, including pincode, so a location can be sent with only some
    // fields filled in. pincode is an Int, so a leading zero in the entered code is not kept.
    @Keep
    data class Location(
        @SerializedKey("addressLine1")
        @ExposedField
        val addressLine1: String?,
        @SerializedKey("addressLine2")
        @ExposedField
        val addressLine2: String?,
        @SerializedKey("area")
        @ExposedField
        val area: String?,
        @SerializedKey("city")
        @ExposedField
        val city: String?,
        @SerializedKey("landmark")
        @ExposedField
        val landmark: String?,
        @SerializedKey("pincode")
        @ExposedField
        val pincode: Int?,
        @SerializedKey("state")
        @ExposedField
        val state: String?
    )

    // The nested packagingType key repeats the outer field name. The JSON therefore nests as
    // packagingType.packagingType.
    @Keep
    data class PackagingType(
        @SerializedKey("packagingType")
        @ExposedField
        val packagingType: String,
        @SerializedKey("size")
        @ExposedField
        val size: Int,
        @SerializedKey("unit")
        @ExposedField
        val unit: String,
        @SerializedKey("weightType")
        @ExposedField
        val weightType: String
    )

    // All quality-check values are nullable strings, including baseValue and rejectionValue, so
    // numeric thresholds travel as text.
    @Keep
    data class QcParam(
        @SerializedKey("baseValue")
        @ExposedField
        val baseValue: String?,
        @SerializedKey("masterId")
        @ExposedField
        val masterId: String?,
        @SerializedKey("name")
        @ExposedField
        val name: String?,
        @SerializedKey("qcParamType")
        @ExposedField
        val qcParamType: String?,
        @SerializedKey("rejectionValue")
        @ExposedField
        val rejectionValue: String?
    )
}
