/*
 * Deletes one business listing through the network source and forwards each result, through a
 * mapper, to the caller's collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns only once the delete flow completes.
 */
internal suspend fun deleteBusinessListingBlock(businessListingRepository: BusinessListingRepository, flowCollector: FlowCollector<Any?>, token: String, businessListId: String) = (businessListingRepository.api as BusinessListingNetworkDataSourceImpl).deleteBusinessListing(token,businessListId).collect(BusinessDeleteFlowMapper(flowCollector))
