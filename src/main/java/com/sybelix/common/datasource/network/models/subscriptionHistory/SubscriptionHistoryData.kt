/*
 * Gson model of one entry in the subscription history list, giving plan name, price, subscribed
 * date, type, validity and the optional counts.
 */
package com.sybelix.common.datasource.network.models.subscriptionHistory

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only qcCount and listCount are nullable. subscribedDate stays a raw string because nothing here
 * parses it into a date.
 */
@Keep
data class SubscriptionHistoryData(
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("planName")
    @Expose
    val planName: String,
    @SerializedName("price")
    @Expose
    val price: Double,
    @SerializedName("subscribedDate")
    @Expose
    val subscribedDate: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("validity")
    @Expose
    val validity: Int,
    @SerializedName("qcCount")
    @Expose
    val qcCount: Int?,
    @SerializedName("listCount")
    @Expose
    val listCount: Int?,
)
