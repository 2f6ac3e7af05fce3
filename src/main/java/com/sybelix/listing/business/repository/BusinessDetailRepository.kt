package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessprofile.BusinessProfileNetworkDataSource
import kotlinx.coroutines.flow.flow
import state.Resource

/**
 * Repository class for network data source BusinessProfileNetworkDataSource
 */
class BusinessDetailRepository(
    private val api: BusinessProfileNetworkDataSource
) {
    /**
     * The returned flow is cold, so the profile request runs again on every collection.
     */
    fun getBusinessesDetailListing(
        token: String,
        businessListId: String,
        businessId: String
    ) = flow<Resource<*>> {
        // Upstream emissions reach the caller only after passing through
        // BusinessDetailResultMapper. The mapper receives this flow's own collector, so states are
        // emitted from the flow's coroutine.
        api.getBusinessesProfileDetails(
            token,
            businessListId,
            businessId
        ).collect(BusinessDetailResultMapper(this))
    }

}
