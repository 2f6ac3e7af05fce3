/*
 * Top-level builders that wrap each Get*Flow block of ListingNetworkDataSourceImpl in a cold flow.
 * Nothing runs at call time. Every collection builds a new block object and runs it again,
 * emitting into that collector.
 */
@file:JvmName("ListingNetworkDataSourceFlows")

package com.sybelix.listing.business.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

// The flow bodies of ListingNetworkDataSourceImpl: each runs its Get*Flow block when collected.

fun getCityList(source: ListingNetworkDataSourceImpl, searchKey: String): Flow<Any?> =
    flow { GetCityListFlow(source, searchKey).invoke(this) }

/**
 * initialLocations is handed to the block unchanged.
 */
fun getCityListWithFilter(
    source: ListingNetworkDataSourceImpl,
    token: String,
    searchKey: String,
    initialLocations: List<String>
): Flow<Any?> = flow { GetCityListWithFilterFlow(source, token, searchKey, initialLocations).invoke(this) }

/**
 * The three filter builders declare Flow<Resource<*>>, while the city-list builders declare
 * Flow<Any?>.
 */
fun getMarketplaceFilterData(
    source: ListingNetworkDataSourceImpl,
    token: String,
    catalogId: String,
    location: String,
    productName: String
): Flow<Resource<*>> = flow { GetMarketplaceFilterDataFlow(source, token, catalogId, location, productName).invoke(this) }

fun getQuoteFilterData(
    source: ListingNetworkDataSourceImpl,
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String
): Flow<Resource<*>> = flow { GetQuoteFilterDataFlow(source, token, businessId, searchValue, filterByStatus).invoke(this) }

fun getRfqFilterData(
    source: ListingNetworkDataSourceImpl,
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String
): Flow<Resource<*>> = flow { GetRfqFilterDataFlow(source, token, businessId, searchValue, filterByStatus).invoke(this) }
