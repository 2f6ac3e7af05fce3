package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BuyerDetails(
    @a @c("businessName") val businessName: String,
    @a @c("email") val email: String,
    @a @c("mobile") val mobile: String
)
