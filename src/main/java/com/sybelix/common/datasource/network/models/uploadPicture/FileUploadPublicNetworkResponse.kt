/*
 * Upload reply envelope with status, message and statusCode, whose "data" object yields only a
 * url.
 */
package com.sybelix.common.datasource.network.models.uploadPicture

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FileUploadPublicNetworkResponse(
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
    /**
     * Gson ignores any other keys inside the "data" object, because url is the only field declared
     * here.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("url")
        val url: String
    )
}
