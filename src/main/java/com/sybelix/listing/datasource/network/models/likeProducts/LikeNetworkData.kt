/*
 * Models one liked product read from JSON, with each property bound to its JSON key through its
 * serialized name rather than its Kotlin name.
 */
package com.sybelix.listing.datasource.network.models.likeProducts

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All six properties are nullable, so callers must handle any of them being null.
 */
@Keep
data class LikeNetworkData(
    @Expose @SerializedName("_id") val id: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("thumbnail") val thumbnail: String?,
    @Expose @SerializedName("companyName") val companyName: String?,
    @Expose @SerializedName("address") val address: String?,
    @Expose @SerializedName("price") val price: String?,
)
