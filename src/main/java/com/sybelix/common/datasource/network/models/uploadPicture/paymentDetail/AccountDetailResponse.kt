/*
 * Wraps an AccountDetailData under the data key, together with the message, the status text and
 * the numeric statusCode of the reply.
 */
package com.sybelix.common.datasource.network.models.uploadPicture.paymentDetail

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave a non-null property null.
 */
@Keep
data class AccountDetailResponse(
    @Expose
    @SerializedName("data")
    val data: AccountDetailData,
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
