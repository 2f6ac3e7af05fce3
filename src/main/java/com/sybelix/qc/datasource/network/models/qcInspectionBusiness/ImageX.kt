/*
 * Wraps a single image URL string, serialized under the JSON key url.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageX(
    @Expose @SerializedName("url")
    val url: String
)
