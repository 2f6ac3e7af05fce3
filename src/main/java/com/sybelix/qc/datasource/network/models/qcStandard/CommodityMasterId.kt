/*
 * Gson model for the commodity master that a commodity variant points to, holding only its id and
 * name.
 */
package com.sybelix.qc.datasource.network.models.qcStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CommodityMasterId(
    @Expose
    @SerializedName("_id")
    val _id: String?,
    @Expose
    @SerializedName("name")
    val name: String?
)
