/*
 * Wraps a transaction record in the response envelope that Gson parses, pairing the nested data
 * object with a status, a message and a numeric statusCode.
 */
package com.sybelix.common.datasource.network.models.uploadPicture.neftTransaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so that Gson can reflect on it.
 */
@Keep
data class NeftTransactionRespose(
        @Expose
        @SerializedName("data")
        val `data`: NeftTransactionData,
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
