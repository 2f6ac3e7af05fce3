package com.sybelix.common.business.domain.state

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed API call as ErrorParser reads it; message lists the server's messages,
 * and stays empty when the body carries none or could not be read.
 */
@Keep
data class APIError(
    @Expose @SerializedName("message") val message: List<String> = emptyList()
)
