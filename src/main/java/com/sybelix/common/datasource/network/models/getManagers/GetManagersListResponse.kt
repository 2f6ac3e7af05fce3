/*
 * Models the reply to a manager list request: an array of Data entries plus a message, a status
 * string and a numeric status code.
 */
package com.sybelix.common.datasource.network.models.getManagers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each element of the data array becomes one Data object, and an empty array gives an empty list.
 */
@Keep
data class GetManagersListResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<Data>,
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
