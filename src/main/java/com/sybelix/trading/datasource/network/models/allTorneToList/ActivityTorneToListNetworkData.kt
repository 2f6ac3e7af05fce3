/*
 * Gson-mapped wrapper holding a records list plus an integer count under the JSON key total.
 */
package com.sybelix.trading.datasource.network.models.allTorneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nothing here ties total to records.size, so the two can differ.
 */
@Keep
data class ActivityTorneToListNetworkData(
    @Expose
    @SerializedName("records")
    val records: List<AllTorneToListNetworkData>,
    @Expose
    @SerializedName("total")
    val total: Int
)
