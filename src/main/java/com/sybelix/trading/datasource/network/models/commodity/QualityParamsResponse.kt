/*
 * Gson models for the quality parameter response: QualityParamsResponse is the envelope, and each
 * data entry is a QualityParamsNetworkData carrying the variant's details and its QCParam list.
 * Fields are filled by reflection from the keys in @SerializedName, so a key missing from the JSON
 * leaves its field null or zero even where the Kotlin type is non-null. Only _id is declared
 * nullable.
 */
package com.sybelix.trading.datasource.network.models.commodity

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sybelix.trading.datasource.network.models.commodityVariant.QCParam

/**
 * Response of commodity/{variant_id}: the variant's quality parameters, one entry per variant.
 */
@Keep
data class QualityParamsResponse(
    @Expose @SerializedName("data") val data: List<QualityParamsNetworkData>,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)

@Keep
data class QualityParamsNetworkData(
    @Expose @SerializedName("_id") val _id: String?,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("image") val image: String,
    @Expose @SerializedName("qcParams") val qcParams: List<QCParam>,
    @Expose @SerializedName("marketPrice") val marketPrice: Int,
    @Expose @SerializedName("emd") val emd: Int,
    @Expose @SerializedName("emdUnit") val emdUnit: String,
    @Expose @SerializedName("commodityMasterId") val commodityMasterId: String,
    @Expose @SerializedName("minWeight") val minWeight: Float,
    @Expose @SerializedName("isActive") val isActive: Boolean,
    @Expose @SerializedName("isDeleted") val isDeleted: Boolean,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("__v") val __v: Int
)
