package com.sybelix.common.datasource.network.models.appGallery

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One in-app gallery image of a catalogue; any field may be missing from the reply. */
@Keep
data class AppGallery(
    @Expose
    @SerializedName("_id") val _id: String?,
    @Expose
    @SerializedName("imageUrl") val imageUrl: String?,
    @Expose
    @SerializedName("createdBy") val createdBy: String?,
    @Expose
    @SerializedName("catalogId") val catalogId: String?,
    @Expose
    @SerializedName("isActive") val isActive: String?,
    @Expose
    @SerializedName("isDeleted") val isDeleted: String?,
    @Expose
    @SerializedName("createdAt") val createdAt: String?,
    @Expose
    @SerializedName("updatedAt") val updatedAt: String?,
    @Expose
    @SerializedName("__v") val __v: String?
)
