/*
 * Reduces an image upload response to the domain UploadPicture.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.project.sybelix.business.domain.model.uploadPicture.UploadPicture

class ImageUploadNetworkMapper :
    DomainMapper<ImageUploadResponse, UploadPicture> {
    override fun mapFromEntity(entity: ImageUploadResponse): UploadPicture {
        // Only data.url is carried over; every other part of the response is dropped, so callers
        // get just the uploaded image's address.
        return UploadPicture(
            url = entity.data.url
        )
    }

    override fun mapToEntity(domainModel: UploadPicture): ImageUploadResponse {
        TODO("Not yet implemented")
    }
}
