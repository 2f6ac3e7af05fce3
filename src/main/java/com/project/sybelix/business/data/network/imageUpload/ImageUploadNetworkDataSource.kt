/*
 * Defines the contract for uploading an image request with a token, returning an untyped flow.
 */
package com.project.sybelix.business.data.network.imageUpload

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import kotlinx.coroutines.flow.Flow

interface ImageUploadNetworkDataSource {
    suspend fun uploadImageFile(token: String, uploadRequest: ImageUploadRequest): Flow<Any>
}
