/*
 * Wraps the top-up list reply: a data list of TopupData, plus message, status and statusCode.
 */
package com.project.sybelix.datasource.network.models.topupList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which Gson builds by reflection.
 */
@Keep
data class TopupListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<TopupData>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
