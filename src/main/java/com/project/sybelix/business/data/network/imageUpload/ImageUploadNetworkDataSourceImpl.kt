/*
 * Uploads an image by passing the token and request to the service and piping its flow through a
 * mapping collector into a new cold flow.
 */
package com.project.sybelix.business.data.network.imageUpload

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper
import com.project.agrireach.business.data.network.imageUpload.ImageUploadMappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ImageUploadNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    @JvmField val imageUploadNetworkMapper: ImageUploadNetworkMapper
): ImageUploadNetworkDataSource {
    override suspend fun uploadImageFile(
        token: String,
        uploadRequest: ImageUploadRequest
    ): Flow<Any> {
        return flow {
            // Emitted values are typed Any, so callers must check their runtime type. The
            // collector also receives this data source, which exposes the public mapper.
            agriRetrofitService.uploadImageFile(
                token = token,
                request = uploadRequest
            ).collect(ImageUploadMappingCollector(this,  this@ImageUploadNetworkDataSourceImpl))
        }
    }
}
