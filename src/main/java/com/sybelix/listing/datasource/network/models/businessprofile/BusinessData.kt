package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * gSTIN is a Boolean, not an identifier string, and id is annotated with the "_id" name.
 */
@Keep
data class BusinessData(
    @a @c("address") val address: Address,
    @a @c("addressShort") val addressShort: String,
    @a @c("description") val description: String,
    @a @c("displayName") val displayName: String,
    @a @c("GSTIN") val gSTIN: Boolean,
    @a @c("_id") val id: String,
    @a @c("isActive") val isActive: Boolean,
    @a @c("logo") val logo: String
)
