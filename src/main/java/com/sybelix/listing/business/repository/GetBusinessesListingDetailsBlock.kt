/*
 * Loads details for one business from the network source and forwards each emission through a
 * mapper to the caller's collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the details flow completes.
 */
internal suspend fun getBusinessesListingDetailsBlock(businessListingRepository: BusinessListingRepository, flowCollector: FlowCollector<Any?>, token: String, businessId: String, businessListId: String) = (businessListingRepository.api as BusinessListingNetworkDataSourceImpl).getBusinessesListingDetails(
    token,
    businessId
).collect(BusinessDetailsFlowMapper(flowCollector))
