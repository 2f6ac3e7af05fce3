/*
 * Holds one district entry that Gson decodes from a JSON object, with the "_id" key mapped onto
 * id.
 */
package com.sybelix.trading.datasource.network.models.marketFilter.district

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * district is nullable, so callers must handle entries that have no name.
 */
@Keep
data class DistrictListNetworkData(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("district")
    val district: String?
)
