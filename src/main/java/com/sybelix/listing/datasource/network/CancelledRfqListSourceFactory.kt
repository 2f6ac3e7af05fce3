/*
 * Builds the paging source for cancelled RFQ lists: each call returns a new
 * CancelledRFQListPagingSource wired with the shared web services, the error parser and the query
 * values fixed at construction.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import com.sybelix.listing.datasource.network.paging.CancelledRFQListPagingSource as CancelledRfqListPagingSource

class CancelledRfqListSourceFactory (private val listingRetrofitServiceImpl: ListingRetrofitServiceImpl,
                                     private val token:String,private val businessId:String
                                     ,private val searchValue:String,private val lowestPrice:Double?,
                                     private val highestPrice:Double?,private val catalogId:String,private val sortBy:String):()-> PagingSource<Int, ReceivedNetworkData> {
    override fun invoke(): PagingSource<Int, ReceivedNetworkData> {
        // Here the web services come before the error parser, unlike the sibling factories, so
        // keep this order matched to this constructor.
        return CancelledRfqListPagingSource(
            listingRetrofitServiceImpl.listingWebServices,listingRetrofitServiceImpl.errorUtils,token,businessId,searchValue,lowestPrice,highestPrice,catalogId,sortBy)
    }
}
