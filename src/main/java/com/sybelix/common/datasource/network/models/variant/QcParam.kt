/*
 * Maps one entry of Data.qcParams from JSON through Gson.
 */
package com.sybelix.common.datasource.network.models.variant

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * baseValue and rejectionValue are strings, so Gson stores JSON numbers there as text and does no
 * numeric check.
 */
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
    @SerializedName("rejectionValue")
    val rejectionValue: String
)
