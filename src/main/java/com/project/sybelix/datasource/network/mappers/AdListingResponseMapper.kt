/*
 * Reduces an AdListingNetworkResponse to the domain AdListingResponse, keeping just its message,
 * status and status code.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.adListing.AdListingNetworkResponse
import com.project.sybelix.business.domain.model.adListing.AdListingResponse

class AdListingResponseMapper {
    fun mapFromEntity(entity: AdListingResponse): AdListingNetworkResponse {
        TODO("Not yet implemented")
    }

    /**
     * Copies only these three values, so any reader of AdListingResponse sees no other content.
     */
    fun mapToEntity(domainModel: AdListingNetworkResponse): AdListingResponse {
        return AdListingResponse(
            message = domainModel.message,
            status = domainModel.status,
            statusCode = domainModel.statusCode
        )
    }

}
