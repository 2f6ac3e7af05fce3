/*
 * Request body that carries an image inline as base64 text, together with its file name and file
 * type.
 */
package com.project.sybelix.datasource.network.models.uploadPicture

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUploadRequest(
    @SerializedName("base64")
    @Expose
    val base64: String,
    @SerializedName("fileName")
    @Expose
    val fileName: String,
    @SerializedName("fileType")
    @Expose
    val fileType: String
)
