/*
 * Groups image URLs under a named group; QcInspectionUserRequest sends a list of these as
 * imageList.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionUser

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Image(
    @SerializedName("groupName")
    @Expose
    val groupName: String,
    @SerializedName("images")
    @Expose
    val images: List<ImageX>
)
