/*
 * Maps a JSON reply into nested, read-only Kotlin data classes for Gson. The outer type holds the
 * status, statusCode and message fields, and its data object wraps a single result record. That
 * record carries listing details plus a nested location, a packaging description and a list of
 * quality-check entries. Parsing runs top-down from the outer class through data and result into
 * the three leaf types, and each property is matched to a JSON key by its @SerializedName string.
 * No state is shared and no call order applies, since the types only hold values.
 */
package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateSellOfferNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
) {
    /**
     * Holds the object under the "data" key, and result is read from the "result" key inside it,
     * so the JSON nests as data.result.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("result")
        val result: Result,
    ) {
        /**
         * Key matching is case-sensitive, so "commodityname" and "commodityVariantname" must
         * appear in the JSON with exactly that casing, while "_id" and "__v" map to id and v.
         * Among this record's own properties, only bankAccountId is declared nullable. The image
         * and evidenceOfGood lists come from JSON arrays, and an empty array gives an empty list.
         */
        @Keep
        data class Result(
            @Expose
            @SerializedName("bankAccountId")
            val bankAccountId: String?,
            @Expose
            @SerializedName("businessId")
            val businessId: String,
            @Expose
            @SerializedName("commodityId")
            val commodityId: String,
            @Expose
            @SerializedName("commodityVariantId")
            val commodityVariantId: String,
            @Expose
            @SerializedName("commodityVariantname")
            val commodityVariantname: String,
            @Expose
            @SerializedName("commodityname")
            val commodityname: String,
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
            @SerializedName("description")
            val description: String,
            @Expose
            @SerializedName("evidenceOfGood")
            val evidenceOfGood: List<String>,
            @Expose
            @SerializedName("_id")
            val id: String,
            @Expose
            @SerializedName("image")
            val image: List<String>,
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
            @SerializedName("measurementUnit")
            val measurementUnit: String,
            @Expose
            @SerializedName("nearbyMarket")
            val nearbyMarket: String,
            @Expose
            @SerializedName("packagingType")
            val packagingType: PackagingType,
            @Expose
            @SerializedName("pricePerUnit")
            val pricePerUnit: Double,
            @Expose
            @SerializedName("qcParams")
            val qcParams: List<QcParam>,
            @Expose
            @SerializedName("qualityCertificateImg")
            val qualityCertificateImg: String,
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
            @SerializedName("tradeType")
            val tradeType: String,
            @Expose
            @SerializedName("uniqueId")
            val uniqueId: String,
            @Expose
            @SerializedName("updatedAt")
            val updatedAt: String,
            @Expose
            @SerializedName("__v")
            val v: Int,
        ) {
            // Address read from the "location" object. Of its properties, only addressLine1,
            // addressLine2 and district are declared nullable, so a JSON null fits their types.
            // pincode is an Int, so a fractional or non-numeric value makes Gson throw during
            // parsing.
            @Keep
            data class Location(
                @Expose
                @SerializedName("addressLine1")
                val addressLine1: String?,
                @Expose
                @SerializedName("addressLine2")
                val addressLine2: String?,
                @Expose
                @SerializedName("area")
                val area: String,
                @Expose
                @SerializedName("city")
                val city: String,
                @Expose
                @SerializedName("_id")
                val id: String,
                @Expose
                @SerializedName("landmark")
                val landmark: String,
                @Expose
                @SerializedName("pincode")
                val pincode: Int,
                @Expose
                @SerializedName("state")
                val state: String,
                @Expose
                @SerializedName("district")
                val district: String?,
            )

            // Read from the "packagingType" object, whose inner key repeats the outer name, so the
            // string value is reached as packagingType.packagingType. size is an Int, so a
            // fractional size in the JSON makes parsing throw.
            @Keep
            data class PackagingType(
                @Expose
                @SerializedName("packagingType")
                val packagingType: String,
                @Expose
                @SerializedName("size")
                val size: Int,
                @Expose
                @SerializedName("unit")
                val unit: String,
                @Expose
                @SerializedName("weightType")
                val weightType: String,
            )

            // One entry of the "qcParams" array. baseValue and rejectionValue are typed String, so
            // a numeric JSON value is kept as its text and must be converted before any numeric
            // comparison.
            @Keep
            data class QcParam(
                @Expose
                @SerializedName("baseValue")
                val baseValue: String,
                @Expose
                @SerializedName("masterId")
                val masterId: String,
                @Expose
                @SerializedName("name")
                val name: String,
                @Expose
                @SerializedName("qcParamType")
                val qcParamType: String,
                @Expose
                @SerializedName("rejectionValue")
                val rejectionValue: String,
            )
        }
    }
}
