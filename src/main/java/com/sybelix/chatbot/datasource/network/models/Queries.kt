/*
 * Wraps a list of QueryData pages in the same status, message and statusCode envelope that message
 * lists use, with the pages held under data.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Queries(
 @SerializedName("status") @Expose val status: String,
 @SerializedName("message") @Expose val message: String,
 @SerializedName("statusCode") @Expose val statusCode: Int,
 @SerializedName("data") @Expose val data: List<QueryData>,
)
