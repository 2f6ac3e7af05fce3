/*
 * Models one commodity in the favourites reply, grouping its variants under a shared id, image,
 * name and translated name.
 */
package com.sybelix.common.datasource.network.models.faoriteCommodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" is read into the Kotlin property id.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("commodityVariantDetail") val commodityVariantDetail: List<CommodityVariantDetail>,
    @Expose
    @SerializedName("_id") val id: String,
    @Expose
    @SerializedName("image") val image: String,
    @Expose
    @SerializedName("name") val name: String,
    @Expose
    @SerializedName("nameTranslated") val nameTranslated: String
)
