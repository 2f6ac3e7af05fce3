package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Both fields are non-nullable, so otherProducts is a list rather than null.
 */
@Keep
data class BusinessProfileData(
    @a @c("businessData") val businessData: BusinessData,
    @a @c("otherProducts") val otherProducts: List<OtherProductsItem>
)
