/*
 * Holds one referral code string, which Gson reads and writes under the key "referalCode" rather
 * than under the property name.
 */
package com.sybelix.common.datasource.network.models.commodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralCode(
    @SerializedName("referalCode")
    @Expose
    val referralCode: String
)
