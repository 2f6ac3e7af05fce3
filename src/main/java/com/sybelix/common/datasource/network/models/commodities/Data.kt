/*
 * Gson models of the commodities reply: Data holds two lists of All entries, and each entry
 * carries its CommodityVariantDetail variants, which toCommoditiesModel walks.
 */
package com.sybelix.common.datasource.network.models.commodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The two commodity lists of the reply; each entry carries its variants. */
@Keep
data class Data(
    @Expose
    @SerializedName("all") val all: List<All>,
    @Expose
    @SerializedName("frequently") val frequently: List<All>
)

/**
 * One commodity. "_id" is read into id. Fields are typed non-null, but Gson does not enforce
 * Kotlin nullability on missing keys.
 */
@Keep
data class All(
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
