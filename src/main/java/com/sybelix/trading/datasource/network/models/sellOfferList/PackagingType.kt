/*
 * Describes a packaging option mapped from JSON by Gson: a type name, a numeric size with its
 * unit, and a weight type.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep keeps these field names intact through code shrinking, since Gson binds them by reflection.
 */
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
    val weightType: String
)
