/*
 * Builds the banner-upload request from a domain AdListing; only the file and the business id are
 * carried over.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.adListing.AdListing
import com.project.sybelix.datasource.network.models.AdListing.AdListingNetworkRequest

class AdListingPublicNetworkMapper {
    fun mapFromEntity(domainModel: AdListingNetworkRequest): AdListing {
       TODO("Not yet implemented")
    }

    /**
     * The domain file becomes bannerImage, the part sent as the upload body.
     */
    fun mapToEntity(entity: AdListing): AdListingNetworkRequest {
        return AdListingNetworkRequest(
            bannerImage = entity.file,
            businessId = entity.businessId
        )
    }
}
