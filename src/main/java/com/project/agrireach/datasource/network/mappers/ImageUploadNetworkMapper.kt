package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.project.sybelix.business.domain.model.uploadPicture.UploadPicture as UploadedImage

/**
 * Keeps only the uploaded image URL from the upload response.
 */
class ImageUploadNetworkMapper :
    DomainMapper<ImageUploadResponse, UploadedImage> {
    override fun mapFromEntity(entity: ImageUploadResponse): UploadedImage {
        return UploadedImage(
            url = entity.data.url
        )
    }

    /**
     * Throws NotImplementedError if called.
     */
    override fun mapToEntity(domainModel: UploadedImage): ImageUploadResponse {
        TODO("Not yet implemented")
    }
}
