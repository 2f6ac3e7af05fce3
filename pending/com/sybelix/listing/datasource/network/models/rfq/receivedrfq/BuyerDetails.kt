package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class BuyerDetails(
    @a @c("businessName") val businessName: String,
    @a @c("email") val email: String,
    @a @c("mobile") val mobile: String
)
