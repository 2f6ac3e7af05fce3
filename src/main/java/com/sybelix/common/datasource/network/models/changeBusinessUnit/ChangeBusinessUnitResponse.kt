/*
 * Response envelope that Gson reads: a status string, a numeric statusCode, a message, and a
 * nested Data object.
 */
package com.sybelix.common.datasource.network.models.changeBusinessUnit

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 from removing or renaming this class, which Gson reaches only by reflection.
 */
@Keep
data class ChangeBusinessUnitResponse(
    @SerializedName("data")
    @Expose
    val data: Data,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("status")
    @Expose
    val status: String,

    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
