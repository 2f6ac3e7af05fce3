/*
 * Models the inner result Gson reads from the response's "data" key: the DataModel payload with
 * its own status code, success flag and message code. Only message may be null.
 */
package com.sybelix.common.datasource.network.models.soltaTec

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("data")
    val `data`: DataModel,
    @Expose
    @SerializedName("status_code")
    val statusCode: Int,
    @Expose
    @SerializedName("success")
    val success: Boolean,
    @Expose
    @SerializedName("message")
    val message: String?=null,
    @Expose
    @SerializedName("message_code")
    val messageCode: String
)
