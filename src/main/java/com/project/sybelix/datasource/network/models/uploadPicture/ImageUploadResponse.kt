/*
 * Reply that Gson parses after an image upload; besides status, message and statusCode, the nested
 * Data object carries the url returned for the file.
 */
package com.project.sybelix.datasource.network.models.uploadPicture

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUploadResponse(
    @SerializedName("data")
    @Expose
    val `data`: Data,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
) {
    @Keep
    data class Data(
        @SerializedName("url")
        @Expose
        val url: String
    )
}
