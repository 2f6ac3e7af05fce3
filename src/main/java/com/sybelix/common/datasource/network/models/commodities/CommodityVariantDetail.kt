package com.sybelix.common.datasource.network.models.commodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sybelix.common.datasource.network.models.faoriteCommodities.QcParam

/** One variant of a commodity with its quality-check parameters. */
@Keep
data class CommodityVariantDetail(
    @Expose
    @SerializedName("emd") val emd: Int,
    @Expose
    @SerializedName("emdUnit") val emdUnit: String,
    @Expose
    @SerializedName("_id") val id: String,
    @Expose
    @SerializedName("image") val image: String,
    @Expose
    @SerializedName("marketPrice") val marketPrice: Int,
    @Expose
    @SerializedName("minWeight") val minWeight: Float?,
    @Expose
    @SerializedName("name") val name: String,
    @Expose
    @SerializedName("nameTranslated") val nameTranslated: String,
    @Expose
    @SerializedName("qcParams") val qcParams: List<QcParam>
)
