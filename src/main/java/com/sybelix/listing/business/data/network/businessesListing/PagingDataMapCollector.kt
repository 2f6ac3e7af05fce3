/*
 * Adapts a paged stream of raw Data items into paged BusinessListing items for the collector it
 * wraps.
 */
package com.sybelix.listing.business.data.network.businessesListing

import androidx.paging.PagingData
import androidx.paging.map
import app.listing.mapper.ListingMapper
import business.BusinessListing
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import kotlinx.coroutines.flow.FlowCollector

class PagingDataMapCollector(
    private val downstream: FlowCollector<PagingData<BusinessListing>>,
    private val mode: Int,
    private val repository: BusinessListingNetworkDataSourceImpl
) : FlowCollector<PagingData<Data>> {

    override suspend fun emit(value: PagingData<Data>) {
        mapAndEmit(value)
    }

    /**
     * Emits one mapped PagingData for each incoming PagingData. Each item is converted with
     * ListingMapper.mapBusiness, so page sizes stay the same.
     */
    private suspend fun mapAndEmit(value: PagingData<Data>) {
        downstream.emit(
            value.map { data ->
                ListingMapper.mapBusiness(data)
            }
        )
    }
}
