/*
 * Describes one quality-check parameter of a sell offer as parsed by Gson, identified by masterId
 * and name; baseValue and rejectionValue are kept as strings, not numbers.
 */
package com.sybelix.trading.datasource.network.models.selloffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcParam(
    @Expose
    @SerializedName("baseValue")
    val baseValue: String,
    @Expose
    @SerializedName("masterId")
    val masterId: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("qcParamType")
    val qcParamType: String,
    @Expose
    @SerializedName("rejectionValue")
    val rejectionValue: String
)
