/*
 * Holds the verified flag that Gson reads from the data object of ReferralNetworkResponse.
 */
package com.sybelix.common.datasource.network.models.commodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralData(
    @SerializedName("verified")
    @Expose
    val verified: Boolean
)
