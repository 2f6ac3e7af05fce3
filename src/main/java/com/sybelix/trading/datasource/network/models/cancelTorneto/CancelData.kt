/*
 * Holds the record returned inside a cancel response; Gson fills each field from the JSON key
 * given in its @SerializedName, not from the Kotlin property name.
 */
package com.sybelix.trading.datasource.network.models.cancelTorneto

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelData(
    @Expose @SerializedName("_id") val _id: String,
    @Expose @SerializedName("isDeleted") val isDeleted: Boolean,
    @Expose @SerializedName("commodityname") val commodityname: String,
    @Expose @SerializedName("commodityVariantname") val commodityVariantname: String,
)
