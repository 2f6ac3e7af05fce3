/*
 * Envelope for a GSTIN lookup reply, holding the success flag and the status and message codes
 * around DataModel.
 */
package com.sybelix.common.datasource.network.models.companyDetailsGstIn

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields directly, so a key missing from the JSON can leave a non-null property null.
 */
@Keep
data class Data(
    @SerializedName("data")
    @Expose
    val `data`: DataModel,
    @SerializedName("status_code")
    @Expose
    val statusCode: Int,
    @SerializedName("success")
    @Expose
    val success: Boolean,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("message_code")
    @Expose
    val messageCode: String
)
