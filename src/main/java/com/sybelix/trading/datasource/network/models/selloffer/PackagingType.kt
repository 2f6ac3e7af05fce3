/*
 * Describes one packaging option of a sell offer as Gson reads it: a packaging type name, a
 * whole-number size with its unit, and a weight type.
 */
package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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
