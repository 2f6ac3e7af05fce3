/*
 * Carries one quality-check parameter mapped from JSON by Gson: its name, its parameter type, a
 * master id, and base and rejection values.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * baseValue and rejectionValue are plain strings, so any numeric comparison between them needs
 * them parsed first.
 */
@Keep
data class QcParamNetworkType(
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
