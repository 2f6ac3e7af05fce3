package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessprofile.BusinessProfileNetworkDataSource
import kotlinx.coroutines.flow.flow
import state.Resource

class BusinessDetailRepository(private val api: BusinessProfileNetworkDataSource) {
    /**
     * The mapper receives this flow's own collector, so states are emitted from the flow's
     * coroutine.
     */
    fun getBusinessesDetailListing(token: String, businessListId:String, businessId:String) = flow<Resource<*>> { api.getBusinessesDetailListing(token, businessListId, businessId).collect(BusinessDetailResultMapper(this)) }
}
