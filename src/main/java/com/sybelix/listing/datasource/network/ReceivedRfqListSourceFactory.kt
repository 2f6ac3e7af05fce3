/*
 * Creates paging sources for received RFQ lists on demand. As a () -> PagingSource, an instance
 * can be handed to a Pager as its source factory. Each call yields a new source carrying the same
 * token, business, search, price, catalog, status and sort values.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import com.sybelix.listing.datasource.network.paging.ReceivedRfqListPagingSource

class ReceivedRfqListSourceFactory (private val listingRetrofitServiceImpl: ListingRetrofitServiceImpl,private val token:String,private val businessId:String
                                    ,private val searchValue:String,private val lowestPrice:Double?,private val highestPrice:Double?
                                    ,private val catalogId:String,private val filterByStatus:String,private val sortBy:String):()-> PagingSource<Int, ReceivedNetworkData> {
    override fun invoke(): PagingSource<Int, ReceivedNetworkData> {
        return ReceivedRfqListPagingSource(listingRetrofitServiceImpl.errorUtils,
        listingRetrofitServiceImpl.listingWebServices,lowestPrice,highestPrice,token,businessId,searchValue,catalogId,filterByStatus,sortBy)
    }
}
