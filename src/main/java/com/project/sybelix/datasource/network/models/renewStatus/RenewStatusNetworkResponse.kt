/*
 * Top-level Gson model for the renew-status reply, wrapping the Data payload with a message,
 * status text and numeric status code.
 */
package com.project.sybelix.datasource.network.models.renewStatus

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status and statusCode are separate JSON keys; Gson fills each one on its own without checking
 * that they agree.
 */
@Keep
data class RenewStatusNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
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
