/*
 * Exposes business-listing network calls as cold flows whose output is reshaped before the caller
 * sees it. Each method builds a flow whose body runs only when the flow is collected. The body
 * calls the matching NetworkCallback method and collects that stream through a collector from this
 * package, giving it the builder's own collector as the target, so events come out in arrival
 * order. The one-shot queries and actions emit Resource values, while the two listing searches
 * emit PagingData of BusinessListing. Each new collection runs the body again and so calls
 * networkCallback again.
 */
package com.sybelix.listing.business.data.network.businessesListing

import androidx.paging.PagingData
import state.Resource
import business.BusinessListing
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.listing.mapper.ListingMapper
import app.media.MediaUtils

/**
 * Holds no mutable state, so each returned flow depends only on its arguments and on what
 * networkCallback emits.
 */
class BusinessListingNetworkDataSourceImpl(
    private val networkCallback: NetworkCallback,
    val listingMapper: ListingMapper,
    val mediaUtils: MediaUtils
) : BusinessListingNetworkDataSource {

    fun activateBusinessListing(
        token: String,
        businessListId: String,
        status: String,
        businessId: String
    ): Flow<Resource<*>> = flow {
        // businessListId is passed as businessListingId; the two names differ but carry the same
        // value.
        networkCallback.activateBusinessListing(
            token = token,
            businessListingId = businessListId,
            status = status,
            businessId = businessId
        ).collect(ActivateBusinessListingCollector(this))
    }

    fun deleteBusinessListing(
        token: String,
        businessListId: String
    ): Flow<Resource<*>> = flow {
        networkCallback.deleteBusinessListing(
            token = token,
            businessListId = businessListId
        ).collect(DeleteBusinessListingCollector(this))
    }

    fun getBusinessesListing(
        token: String,
        count: Int
    ): Flow<Resource<*>> = flow {
        // A success carries the mapped list of businesses, and count is sent to the server
        // unchanged.
        networkCallback.getBusinessesListing(
            token = token,
            count = count
        ).collect(GetBusinessesListingCollector(this, this@BusinessListingNetworkDataSourceImpl))
    }

    fun getBusinessesListingDetails(
        token: String,
        businessId: String
    ): Flow<Resource<*>> = flow {
        // Emits a single details object even when the response holds several entries.
        networkCallback.getBusinessesListingDetails(
            token = token,
            businessId = businessId
        ).collect(GetBusinessesListingDetailsCollector(this, this@BusinessListingNetworkDataSourceImpl))
    }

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
        productName: String
    ): Flow<PagingData<BusinessListing>> = flow {
        // Null price bounds are passed on as null, and every page item is converted to
        // BusinessListing before it is emitted.
        networkCallback.getBusinessesListingPagination(
            token = token,
            sortOrder = sortOrder,
            sortBy = sortBy,
            ratingCount = ratingCount,
            lowestPrice = lowestPrice,
            highestPrice = highestPrice,
            catalogId = catalogId,
            location = location,
            unit = unit,
            productName = productName
        ).collect(PagingDataMapCollector(this, 0, this@BusinessListingNetworkDataSourceImpl))
    }

    fun getMyBusinessesListing(
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<BusinessListing>> = flow {
        networkCallback.getMyBusinessesListing(
            token = token,
            businessId = businessId,
            searchValue = searchValue,
            catalogId = catalogId,
            filterByStatus = filterByStatus,
            sortBy = sortBy
        ).collect(PagingDataMapCollector(this, 1, this@BusinessListingNetworkDataSourceImpl))
    }
}
