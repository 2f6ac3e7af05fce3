/*
 * Maps a JSON reply's data, message, status and statusCode keys onto one Gson-readable value
 * object.
 */
package com.sybelix.listing.business.domain.model.appGallary

import androidx.annotation.Keep

import com.sybelix.common.datasource.network.models.appGallery.AppGallery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AppGalleryNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<AppGallery>,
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
