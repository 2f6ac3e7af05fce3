/*
 * Wraps the JSON "result" object so that Gson can nest a CancelData inside the response's data
 * field.
 */
package com.sybelix.trading.datasource.network.models.cancelTorneto

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelTorneToNetworkData(
    @Expose @SerializedName("result") val result: CancelData
)
