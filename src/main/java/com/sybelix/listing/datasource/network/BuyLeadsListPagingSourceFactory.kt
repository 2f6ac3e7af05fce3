/*
 * Acts as the Paging source factory for buy-lead lists, holding the search, price, catalog and
 * sort filters fixed for its lifetime.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkData
import com.sybelix.listing.datasource.network.paging.BuyLeadsListPagingSource

internal class BuyLeadsListPagingSourceFactory(private val repository: ListingRetrofitServiceImpl, private val token: String,private val businessId:String,private val searchValue:String,private val lowestPrice: Double?,private val highestPrice: Double?,private val catalogId: String,private val sortBy:String) : Function0<PagingSource<Int, AllRfqNetworkData>> {
    /**
     * Called on each refresh or invalidation; returns a fresh source, since one PagingSource
     * instance serves a single load sequence.
     */
    override fun invoke (): PagingSource<Int, AllRfqNetworkData> {
        return BuyLeadsListPagingSource(repository.listingWebServices, repository.errorUtils,token ,businessId,searchValue,lowestPrice,highestPrice,catalogId,sortBy)
    }
}
