/*
 * Gson model for a commodity variant with its id, name and an isAIModelAvailable flag.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If Gson builds this without the constructor and a key is missing, isAIModelAvailable reads false
 * and the Strings can be null.
 */
@Keep
data class CommodityVariantData(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("isAIModelAvailable")
    val isAIModelAvailable: Boolean
)
