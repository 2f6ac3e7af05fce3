package com.sybelix.qc.datasource.network.models.validateCommodityStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the commodity/standard validation call: the three ids to check.
 */
@Keep
data class ValidateCommodityStandardNetworkRequest(
    @Expose
    @SerializedName("commodityId")
    val commodityId: String,
    @Expose
    @SerializedName("commodityVariantId")
    val commodityVariantId: String,
    @Expose
    @SerializedName("qualityStandardId")
    val qualityStandardId: String
)
