/*
 * Wraps a business profile payload, pairing one BusinessData with a list of OtherProductsItem
 * entries, both read from JSON by Gson.
 */
package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessProfileData(
    @Expose @SerializedName("businessData") val businessData: BusinessData,
    @Expose @SerializedName("otherProducts") val otherProducts: List<OtherProductsItem>
)
