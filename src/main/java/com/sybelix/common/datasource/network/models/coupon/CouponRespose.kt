/*
 * Wraps a coupon list reply, in which Gson turns the data array into CouponData items next to
 * status, message and statusCode.
 */
package com.sybelix.common.datasource.network.models.coupon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When a key is absent, Gson can leave a non-null field null.
 */
@Keep
data class CouponRespose(
    @SerializedName("data")
    @Expose
    val `data`: List<CouponData>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
