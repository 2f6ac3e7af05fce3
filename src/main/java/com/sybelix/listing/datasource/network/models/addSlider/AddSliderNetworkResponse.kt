package com.sybelix.listing.datasource.network.models.addSlider

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import promotion.Data

/**
 * Gson model of the active banners reply; each banner's bannerImage becomes a home slide.
 */
@Keep
data class AddSliderNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
