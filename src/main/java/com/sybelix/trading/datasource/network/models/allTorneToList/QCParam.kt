/*
 * Holds one QCParam entry read by Gson: name, qcParamType, and baseValue and rejectionValue kept
 * as raw strings, with only masterId nullable, so it may come back null.
 */
package com.sybelix.trading.datasource.network.models.allTorneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QCParam(
    @SerializedName("name")
    @Expose
    val name: String, @SerializedName("baseValue")

    @Expose
    val baseValue: String, @SerializedName("rejectionValue")

    @Expose
    val rejectionValue: String, @SerializedName("qcParamType")

    @Expose
    val qcParamType: String, @SerializedName("masterId")

    @Expose
    val masterId: String?
)
