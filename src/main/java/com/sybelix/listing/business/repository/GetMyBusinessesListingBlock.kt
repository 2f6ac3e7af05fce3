/*
 * Fetches business listings for one businessId with search, catalog, status and sort filters, and
 * forwards the results to the caller through a FilteringFlowCollector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uses the same collector type as the pagination block, but with the fixed argument 19.
 */
internal suspend fun getMyBusinessesListingBlock(businessListingRepository: BusinessListingRepository, flowCollector: FlowCollector<Any>, token: String, businessId: String, searchValue: String, catalogId: String, filterByStatus: String, sortBy: String) = (businessListingRepository.api as BusinessListingNetworkDataSourceImpl).getMyBusinessesListing(token,businessId,searchValue, catalogId, filterByStatus, sortBy).collect(FilteringFlowCollector(flowCollector, 19))
