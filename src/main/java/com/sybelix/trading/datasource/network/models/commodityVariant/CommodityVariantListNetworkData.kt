/*
 * Describes one commodity variant record as Gson reads it from JSON, with each property bound by
 * reflection to the key in its @SerializedName. The variant's quality-check rules arrive nested in
 * qcParams as QCParam objects. Every property carries @Expose, so none is dropped by a Gson
 * instance built to exclude fields without that annotation.
 */
package com.sybelix.trading.datasource.network.models.commodityVariant

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityVariantListNetworkData(
    @Expose
    @SerializedName("__v")
    val _v: Int,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("commodityMasterId")
    val commodityMasterId: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("emd")
    val emd: Int,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("emdUnit")
    val emdUnit: String,
    @Expose
    @SerializedName("image")
    val image: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("marketPrice")
    val marketPrice: Int,
    @Expose
    @SerializedName("minWeight")
    val minWeight: Int,
    @Expose
    @SerializedName("isAIModelAvailable")
    val isAIModelAvailable: Boolean,
    @Expose
    @SerializedName("qcParams")
    val qcParams: List<QCParam>
)
