/*
 * Carries a banner image, already built as an OkHttp multipart part, together with a business id
 * string for an ad listing request.
 */
package com.project.sybelix.datasource.network.models.AdListing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import retrofit2.http.Part

@Keep
data class AdListingNetworkRequest(
    @Part @Expose @SerializedName("bannerImage") val bannerImage: MultipartBody.Part,
    @Expose @SerializedName("businessId") val businessId: String,

    )
