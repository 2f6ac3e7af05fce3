/*
 * Groups image URLs under a group name, so a list of these can hold several named picture sets.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionSLCM

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Image(
    @Expose @SerializedName("groupName") val groupName: String,
    @Expose @SerializedName("images") val images: List<ImageX>
)
