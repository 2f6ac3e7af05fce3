/*
 * Describes one coupon as Gson reads it from JSON: its code, type, discount and discount kind,
 * minimum spend, status and timestamps, each mapped by its SerializedName key.
 */
package com.sybelix.common.datasource.network.models.coupon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id field takes the JSON key _id, and the dates stay raw strings. A fractional
 * minimumTransactionAmount such as 99.5 fails to parse because that field is Int, while discount
 * accepts 99.5 as a Double.
 */
@Keep
data class CouponData(
    @SerializedName("couponCode")
    @Expose
    val couponCode: String,
    @SerializedName("couponType")
    @Expose
    val couponType: String,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("discount")
    @Expose
    val discount: Double,
    @SerializedName("discountType")
    @Expose
    val discountType: String,
    @SerializedName("expireAt")
    @Expose
    val expireAt: String,
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Boolean,
    @SerializedName("minimumTransactionAmount")
    @Expose
    val minimumTransactionAmount: Int,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String
)
