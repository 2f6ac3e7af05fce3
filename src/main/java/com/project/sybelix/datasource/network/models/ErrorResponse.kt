/*
 * Maps an error body from the server into an error label, a list of message strings and a numeric
 * status code.
 */
package com.project.sybelix.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @Expose @SerializedName("error") val error: String,
    @Expose @SerializedName("message") val message: List<String>,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
