/*
 * Relays a listing activation request to the network source, passing each result through a mapper
 * into the caller's collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * The cast throws ClassCastException unless api is the concrete implementation.
 */
internal suspend fun activateBusinessListingBlock(businessListingRepository: BusinessListingRepository, flowCollector: FlowCollector<Resource<*>>, token: String, businessListId: String, status: String, businessId:String) = (businessListingRepository.api as BusinessListingNetworkDataSourceImpl).activateBusinessListing(token,businessListId,status,businessId).collect(BusinessActivationResultMapper(flowCollector))
