/*
 * Holds one parameter record decoded by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation.
 */
package com.sybelix.trading.datasource.network.models.torneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * baseValue and rejectionValue are typed as String, so Gson also turns numeric JSON values into
 * text.
 */
@Keep
data class QcParams(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("baseValue")
    val baseValue: String,
    @Expose
    @SerializedName("rejectionValue")
    val rejectionValue: String,
    @Expose
    @SerializedName("qcParamType")
    val qcParamType: String,
    @Expose
    @SerializedName("masterId")
    val masterId: String
)
