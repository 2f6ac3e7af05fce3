/*
 * Describes a business profile as Gson reads it, nesting a full Address beside the one-line
 * addressShort.
 */
package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessData(
    @Expose @SerializedName("address") val address: Address,
    @Expose @SerializedName("addressShort") val addressShort: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("displayName") val displayName: String,
    @Expose @SerializedName("GSTIN") val gSTIN: Boolean,
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("isActive") val isActive: Boolean,
    @Expose @SerializedName("logo") val logo: String
)
