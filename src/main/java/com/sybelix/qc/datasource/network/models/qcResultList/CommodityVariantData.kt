/*
 * Describes a result's commodity variant by id and name; isAIModelAvailable is a nullable Boolean,
 * so a missing key leaves it null rather than false.
 */
package com.sybelix.qc.datasource.network.models.qcResultList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityVariantData(
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("isAIModelAvailable") val isAIModelAvailable: Boolean?
)
