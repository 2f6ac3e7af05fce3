package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * Both fields are non-nullable, so otherProducts is a list rather than null.
 */
@Keep
data class BusinessProfileData(
    @a @c("businessData") val businessData: BusinessData,
    @a @c("otherProducts") val otherProducts: List<OtherProductsItem>
)
