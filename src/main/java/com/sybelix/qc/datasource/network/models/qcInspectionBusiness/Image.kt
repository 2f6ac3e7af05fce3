/*
 * Groups image URLs under one group name, nesting ImageX objects in the images JSON array.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Image(
    @Expose @SerializedName("groupName")
    val groupName: String,
    @Expose @SerializedName("images")
    val images: List<ImageX>
)
