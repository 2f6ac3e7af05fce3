/*
 * Requests a filtered, sorted set of business listings and forwards the results to the caller
 * through a FilteringFlowCollector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Price bounds default to null and pass through unchanged with the other filters; results go
 * through FilteringFlowCollector with the fixed argument 18.
 */
internal suspend fun getBusinessesListingPaginationBlock(businessListingRepository: BusinessListingRepository, flowCollector: FlowCollector<Any>, token: String, sortOrder: Int, sortBy: String, ratingCount: String, lowestPrice:Double? = null, highestPrice:Double? = null, catalogId: String, location: String, unit: String, productName: String ) = (businessListingRepository.api as BusinessListingNetworkDataSourceImpl).getBusinessesListingPagination(token, sortOrder,sortBy,ratingCount,lowestPrice,highestPrice,catalogId,location,unit,productName).collect(FilteringFlowCollector(flowCollector, 18))
