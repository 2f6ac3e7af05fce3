/*
 * Holds one commodity variant read from JSON, with its emd value and unit, market price, minimum
 * weight and a list of QcParam entries.
 */
package com.sybelix.common.datasource.network.models.faoriteCommodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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
    @SerializedName("minWeight") val minWeight: Float,
    @Expose
    @SerializedName("name") val name: String,
    @Expose
    @SerializedName("qcParams") val qcParams: List<QcParam>
)
