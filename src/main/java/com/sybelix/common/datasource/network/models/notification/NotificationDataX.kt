/*
 * Carries the optional references attached to a notification, such as its module, redirect path
 * and ids of quotes, trades, reports, members and businesses.
 */
package com.sybelix.common.datasource.network.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationDataX(
    @Expose
    @SerializedName("businessListId")
    val businessListId: String?,
    @Expose
    @SerializedName("module")
    val module: String?,
    @Expose
    @SerializedName("redirectPath")
    val redirectPath: String?,
    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @Expose
    @SerializedName("quoteId")
    val quoteId: String?,
    @Expose
    @SerializedName("rfqId")
    val rfqid: String?,
    @Expose
    @SerializedName("reportId")
    val reportId: String?,
    @Expose
    @SerializedName("location")
    val location: String?,
    @Expose
    @SerializedName("headingName")
    val headingName: String?,
    @Expose
    @SerializedName("memberId")
    val memberId: String?,
    @Expose
    @SerializedName("businessId")
    val businessId: String?,
    @Expose
    @SerializedName("businessName")
    val businessName: String?,
    @Expose
    @SerializedName("tradeLeadId")
    val tradeLeadId: String?,
    @Expose
    @SerializedName("tradeRequestId")
    val tradeRequestId: String?,
    @Expose
    @SerializedName("tradeId")
    val tradeId: String?,
)
