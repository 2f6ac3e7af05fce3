/*
 * Carries one record from JSON through Gson and nests its qcParams as a list of QcParam objects.
 * Each property is keyed by @SerializedName and kept by @Expose.
 */
package com.sybelix.common.datasource.network.models.variant

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt stay plain strings that Gson never parses. emd and marketPrice are Int,
 * so a fractional JSON number in either makes Gson fail, while minWeight accepts one as a Float.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("commodityMasterId")
    val commodityMasterId: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("emd")
    val emd: Int,
    @Expose
    @SerializedName("emdUnit")
    val emdUnit: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("image")
    val image: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("marketPrice")
    val marketPrice: Int,
    @Expose
    @SerializedName("minWeight")
    val minWeight: Float,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("qcParams")
    val qcParams: List<QcParam>,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)
