/*
 * Wraps one image URL string as a JSON object with a url key.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionSLCM

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageX(
    @Expose @SerializedName("url") val url: String
)
