/*
 * Exposes business listing operations as cold flows. Each method's flow body hands the repository,
 * the flow's own collector and the call's arguments to a matching top-level block function.
 * Nothing reaches the data source until a flow is collected, and each new collection runs the
 * block again. The two paging methods cast their collector to FlowCollector<Any> so that their
 * blocks can emit into it.
 */
package com.sybelix.listing.business.repository

import androidx.paging.PagingData
import business.BusinessListing
import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import state.Resource

/**
 * api is internal rather than private, so the block functions outside this class but in the same
 * module can read it from the repository passed to them.
 */
class BusinessListingRepository(internal val api: BusinessListingNetworkDataSource) {
    /**
     * Emits the data source's states for the deletion, each rebuilt by BusinessDeleteFlowMapper.
     */
    fun deleteBusinessListing(token: String, listId: String) = flow<Any?> {
        deleteBusinessListingBlock(this@BusinessListingRepository, this, token, listId)
    }

    // The status is always sent as "Active".
    fun activateBusinessListing(token: String, listId: String, businessId: String) = flow<Resource<*>> {
        activateBusinessListingBlock(this@BusinessListingRepository, this, token, listId, "Active", businessId)
    }

    fun getBusinessesListing(token: String) = flow<Any?> {
        // The fixed 5 goes with every call, so the token is the only caller input.
        getBusinessesListingBlock(this@BusinessListingRepository, this, token, 5)
    }

    fun getBusinessesListingDetails(token: String, businessId: String, businessListId: String) = flow<Any?> {
        getBusinessesListingDetailsBlock(this@BusinessListingRepository, this, token, businessId, businessListId)
    }

    /**
     * The suppression covers the collector cast below, which type erasure leaves unchecked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBusinessesListingPagination(
        token: String,
        sortOrder: Int,
        sortBy: String,
        ratingCount: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        location: String,
        unit: String,
        productName: String,
    ): Flow<PagingData<BusinessListing>> = flow {
        // All filters are passed through unchanged, including null price bounds.
        getBusinessesListingPaginationBlock(
            this@BusinessListingRepository, this as FlowCollector<Any>, token, sortOrder, sortBy, ratingCount,
            lowestPrice, highestPrice, catalogId, location, unit, productName
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getMyBusinessesListing(
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String,
    ): Flow<PagingData<BusinessListing>> = flow {
        // This passes its collector to the block in the same way as the pagination method above,
        // with the business-scoped search, catalog, status and sort filters.
        getMyBusinessesListingBlock(
            this@BusinessListingRepository, this as FlowCollector<Any>, token, businessId, searchValue, catalogId,
            filterByStatus, sortBy
        )
    }
}
