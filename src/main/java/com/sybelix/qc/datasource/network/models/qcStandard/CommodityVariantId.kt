/*
 * Gson model for a commodity variant, with its description, image and name, plus the nested
 * commodity master it belongs to.
 */
package com.sybelix.qc.datasource.network.models.qcStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityVariantId(
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("image")
    val image: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("commodityMasterId")
    val commodityMasterId: CommodityMasterId?
)
