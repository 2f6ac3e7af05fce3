/*
 * Upload reply that Gson parses into an envelope whose nested Data holds both a key and a url,
 * while the public upload reply carries only a url.
 */
package com.sybelix.common.datasource.network.models.uploadPicture

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FileUploadPrivateNetworkResponse(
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
        @SerializedName("key")
        val key: String,
        @Expose
        @SerializedName("url")
        val url: String
    )
}
