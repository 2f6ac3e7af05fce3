package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.businessesListing.BusinessListingNetworkDataSource
import kotlinx.coroutines.flow.flow
import state.Resource
import state.LoadingState

/**
 * Each method returns a cold flow, so the network call runs once per collection and again if the
 * flow is collected twice.
 */
class BusinessListingRepository(internal val api: BusinessListingNetworkDataSource) {
    /**
     * Emits Loading(true), then Loading(false), then the data source's result, so a collector
     * always sees loading cleared before the outcome.
     */
    fun deleteBusinessListing(token: String?, listId: String?) = flow {
        emit(LoadingState(true))
        val result = api.deleteBusinessListing(listId= listId, token = token)
        emit(LoadingState(false))
        emit(result)
    }

    fun activateBusinessListing(token: String?, listId: String?, price: String?) = flow {
        emit(LoadingState(true))
        // A null price becomes an empty string, and the status is always sent as "Active".
        val data = AddToListingDto(
            pricePerTon = price.orEmpty(),
            status = "Active"
            )
        val result = api.activateBusinessListing(listId=listId,listingDto = data,token = token)
        emit(LoadingState(false))
        emit(result)
    }

    fun getBusinessesListing(token: String) = flow {
        emit(LoadingState(true))
        // The first page of listings is always capped at 5 items here.
        val result = api.getBusinessesListing(token = token, limit = 5)
        emit(LoadingState(false))
        emit(result)
    }

    fun getBusinessesListingDetails(token: String, businessId: String, businessListId: String) = flow {
        emit(LoadingState(true))
        // The business id is passed as the user id expected by the data source.
        val result = api.getBusinessesListingDetails(token = token , listId = businessListId, userId = businessId)
        emit(LoadingState(false))
        emit(result)
    }

    fun getBusinessesListingPagination(
        token: String?,
        pageNumber: Int,
        userId: String?,
        search: String?,
        longitude: Double?,
        latitude: Double?,
        categoryId: String?,
        status: String?,
        sortBy: String?,
        orderBy: String?,
    ) = flow {
        // All optional filters are passed through unchanged, including nulls, and the data source
        // decides how each is handled.
        emit(LoadingState(true))
        val result = api.getBusinessesListingPagination(token = token, userId = userId, pageNumber = pageNumber, search = search, longitude = longitude, latitude = latitude, categoryId = categoryId, status = status, sortBy = sortBy, orderBy = orderBy)
        emit(LoadingState(false))
        emit(result)
    }

    fun getMyBusinessesListing(
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String,
    ) = flow {
        emit(LoadingState(true))
        // Parameter names differ from the data source's: searchValue becomes search, catalogId
        // becomes categoryId, filterByStatus becomes status.
        val result = api.getMyBusinessesListing(token = token, businessId = businessId, search = searchValue, categoryId = catalogId, status = filterByStatus, sortBy = sortBy)
        emit(LoadingState(false))
        emit(result)
    }
}
