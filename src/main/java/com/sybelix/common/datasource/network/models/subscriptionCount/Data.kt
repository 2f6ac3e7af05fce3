/*
 * Gson model of the data object inside a subscription-count reply, holding an id and the remaining
 * and total subscription counts.
 */
package com.sybelix.common.datasource.network.models.subscriptionCount

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent or null decodes to null here.
 */
@Keep
data class Data(
    @SerializedName("businessListingRemainingCount")
    @Expose
    val businessListingRemainingCount: Int?,
    @SerializedName("_id")
    @Expose
    val id: String?,
    @SerializedName("qcReportsRemainingCount")
    @Expose
    val qcReportsRemainingCount: Int?,
    @SerializedName("subscriptionCount")
    @Expose
    val subscriptionCount: Int?
)
