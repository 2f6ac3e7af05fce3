package com.sybelix.listing.business.domain.model.appGallary

import androidx.annotation.Keep

import com.sybelix.common.datasource.network.models.appGallery.AppGallery

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the property
 * names stay as written.
 */
@Keep
data class AppGalleryNetworkResponse(
    @a
    @c("data")
    val data: List<AppGallery>,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusCode")
    val statusCode: Int
)
