/*
 * Fetches business listings by passing token and count to the network source, and hands each
 * emission to a mapper that writes into the caller's collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun getBusinessesListingBlock(businessListingRepository: BusinessListingRepository, flowCollector: FlowCollector<Any?>, token: String, count: Int) = (businessListingRepository.api as BusinessListingNetworkDataSourceImpl).getBusinessesListing(token,count).collect(BusinessListingFlowMapper(flowCollector))
