package com.project.sybelix.business.data.network.imageUpload

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ImageUploadNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    val imageUploadNetworkMapper: ImageUploadNetworkMapper
): ImageUploadNetworkDataSource {
    override suspend fun uploadImageFile(
        token: String,
        uploadRequest: ImageUploadRequest
    ): Flow<Any> {
        // The upload happens only on collection; collecting twice sends the request twice.
        return flow {
            agriRetrofitService.uploadImageFile(
                token = token,
                body = uploadRequest
            ).collect(ImageUploadMappingCollector(this,  this@ImageUploadNetworkDataSourceImpl))
        }
    }
}
