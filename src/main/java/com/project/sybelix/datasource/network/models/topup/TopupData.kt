/*
 * Holds the top-up result, which Gson reads from two keys: the payment under topUpPayment and the
 * updated subscription under updatedSubscription.
 */
package com.project.sybelix.datasource.network.models.topup

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TopupData(
    @Expose
    @SerializedName("topUpPayment")
    val topUpPayment: TopupNetworkPayment,
    @Expose
    @SerializedName("updatedSubscription")
    val updatedSubscription: UpdatedNetworkSubscription
)
