/*
 * Carries one quality-check parameter as Gson maps it to and from JSON.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable strings, so any missing key simply yields null here.
 */
@Keep
data class QcNetworkParam(
    @SerializedName("baseValue")
    @Expose
    val baseValue: String?,
    @SerializedName("masterId")
    @Expose
    val masterId: String?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("qcParamType")
    @Expose
    val qcParamType: String?,
    @SerializedName("rejectionValue")
    @Expose
    val rejectionValue: String?
)
