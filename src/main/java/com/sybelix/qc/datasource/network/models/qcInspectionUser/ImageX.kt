/*
 * Wraps a single image URL as a JSON object with one url key.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionUser

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageX(
    @SerializedName("url")
    @Expose
    val url: String
)
