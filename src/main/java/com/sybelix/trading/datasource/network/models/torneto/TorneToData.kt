/*
 * Gson model whose result field holds the object read from the JSON "result" key.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TorneToData(
    @Expose @SerializedName("result") val result: TorneToDetailData
)
