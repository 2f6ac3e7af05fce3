package com.sybelix.common.datasource.network.models.checkMobileNumber

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the check-mobile-number call: the number to look up. */
@Keep
data class CheckMobileNumberNetworkRequest(
    @Expose
    @SerializedName("mobile") val mobileNumber: String?
)
