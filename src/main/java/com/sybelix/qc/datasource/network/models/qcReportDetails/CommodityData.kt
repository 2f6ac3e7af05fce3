/*
 * Gson model pairing a commodity's "_id" with its name.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can fill these fields without calling this constructor, so a missing key can leave the
 * non-null Strings null.
 */
@Keep
data class CommodityData(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String
)
