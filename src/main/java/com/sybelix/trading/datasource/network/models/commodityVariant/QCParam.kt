/*
 * Holds one quality-check parameter from a variant's qcParams list.
 */
package com.sybelix.trading.datasource.network.models.commodityVariant

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * baseValue and rejectionValue are typed as strings, so callers must parse them before any numeric
 * comparison.
 */
@Keep
data class QCParam(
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
    @SerializedName("masterId")
    val masterId: String
)
