/*
 * Request body for an image upload: the file content as a base64 string plus its name and type,
 * each written under the key matching its property.
 */
package com.sybelix.common.datasource.network.models.uploadPicture

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUploadRequest(
    @Expose
    @SerializedName("base64")
    val base64: String,
    @Expose
    @SerializedName("fileName")
    val fileName: String,
    @Expose
    @SerializedName("fileType")
    val fileType: String
)
