package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CreateSellOfferNetworkResponse(
    @Exposed
    @JsonKey("data")
    val `data`: Data,
    @Exposed
    @JsonKey("message")
    val message: String,
    @Exposed
    @JsonKey("status")
    val status: String,
    @Exposed
    @JsonKey("statusCode")
    val statusCode: Int,
) {
    /**
     * Wrapper whose only field is the created offer under "result".
     */
    @Keep
    data class Data(
        @Exposed
        @JsonKey("result")
        val result: Result,
    ) {
        /**
         * The offer as stored by the server. Only bankAccountId is nullable here. Every other
         * non-null field must come back in the payload; a missing or null value there clashes with
         * the Kotlin non-null type.
         */
        @Keep
        data class Result(
            @Exposed
            @JsonKey("bankAccountId")
            val bankAccountId: String?,
            @Exposed
            @JsonKey("businessId")
            val businessId: String,
            @Exposed
            @JsonKey("commodityId")
            val commodityId: String,
            @Exposed
            @JsonKey("commodityVariantId")
            val commodityVariantId: String,
            @Exposed
            @JsonKey("commodityVariantname")
            val commodityVariantname: String,
            @Exposed
            @JsonKey("commodityname")
            val commodityname: String,
            @Exposed
            @JsonKey("companyName")
            val companyName: String,
            @Exposed
            @JsonKey("createdAt")
            val createdAt: String,
            @Exposed
            @JsonKey("createdBy")
            val createdBy: String,
            @Exposed
            @JsonKey("description")
            val description: String,
            @Exposed
            @JsonKey("evidenceOfGood")
            val evidenceOfGood: List<String>,
            @Exposed
            @JsonKey("_id")
            val id: String,
            @Exposed
            @JsonKey("image")
            val image: List<String>,
            @Exposed
            @JsonKey("isActive")
            val isActive: Boolean,
            @Exposed
            @JsonKey("isAgreementAccepted")
            val isAgreementAccepted: Boolean,
            @Exposed
            @JsonKey("isDeleted")
            val isDeleted: Boolean,
            @Exposed
            @JsonKey("isDraft")
            val isDraft: Boolean,
            @Exposed
            @JsonKey("location")
            val location: Location,
            @Exposed
            @JsonKey("measurementUnit")
            val measurementUnit: String,
            @Exposed
            @JsonKey("nearbyMarket")
            val nearbyMarket: String,
            @Exposed
            @JsonKey("packagingType")
            val packagingType: PackagingType,
            @Exposed
            @JsonKey("pricePerUnit")
            val pricePerUnit: Double,
            @Exposed
            @JsonKey("qcParams")
            val qcParams: List<QcParam>,
            @Exposed
            @JsonKey("qualityCertificateImg")
            val qualityCertificateImg: String,
            @Exposed
            @JsonKey("remainingQuantity")
            val remainingQuantity: Int,
            @Exposed
            @JsonKey("totalPrice")
            val totalPrice: Double,
            @Exposed
            @JsonKey("totalQuantity")
            val totalQuantity: Int,
            @Exposed
            @JsonKey("tradeType")
            val tradeType: String,
            @Exposed
            @JsonKey("uniqueId")
            val uniqueId: String,
            @Exposed
            @JsonKey("updatedAt")
            val updatedAt: String,
            @Exposed
            @JsonKey("__v")
            val v: Int,
        ) {
            // Address of the offer. addressLine1, addressLine2 and district may be null. pincode
            // is an Int, so any leading zero in the number is not kept.
            @Keep
            data class Location(
                @Exposed
                @JsonKey("addressLine1")
                val addressLine1: String?,
                @Exposed
                @JsonKey("addressLine2")
                val addressLine2: String?,
                @Exposed
                @JsonKey("area")
                val area: String,
                @Exposed
                @JsonKey("city")
                val city: String,
                @Exposed
                @JsonKey("_id")
                val id: String,
                @Exposed
                @JsonKey("landmark")
                val landmark: String,
                @Exposed
                @JsonKey("pincode")
                val pincode: Int,
                @Exposed
                @JsonKey("state")
                val state: String,
                @Exposed
                @JsonKey("district")
                val district: String?,
            )

            // Packaging of the goods. The fields packagingType, size, unit and weightType come
            // straight from the payload and are not checked against each other here.
            @Keep
            data class PackagingType(
                @Exposed
                @JsonKey("packagingType")
                val packagingType: String,
                @Exposed
                @JsonKey("size")
                val size: Int,
                @Exposed
                @JsonKey("unit")
                val unit: String,
                @Exposed
                @JsonKey("weightType")
                val weightType: String,
            )

            // A quality check item for the offer. baseValue and rejectionValue are strings, so any
            // numeric comparison on them needs a parse first.
            @Keep
            data class QcParam(
                @Exposed
                @JsonKey("baseValue")
                val baseValue: String,
                @Exposed
                @JsonKey("masterId")
                val masterId: String,
                @Exposed
                @JsonKey("name")
                val name: String,
                @Exposed
                @JsonKey("qcParamType")
                val qcParamType: String,
                @Exposed
                @JsonKey("rejectionValue")
                val rejectionValue: String,
            )
        }
    }
}
