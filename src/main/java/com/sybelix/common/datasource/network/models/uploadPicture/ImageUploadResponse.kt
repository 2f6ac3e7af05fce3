/*
 * Envelope Gson fills from an image upload reply, with the same shape as the public file upload
 * reply: status fields at the top and a url in data.
 */
package com.sybelix.common.datasource.network.models.uploadPicture

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUploadResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    @Keep
    data class Data(
        @Expose
        @SerializedName("url")
        val url: String
    )
}
