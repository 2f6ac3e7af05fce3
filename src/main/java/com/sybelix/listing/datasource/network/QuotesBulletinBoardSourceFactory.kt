/*
 * Supplies paging sources for the quotes bulletin board, each built from the filters fixed at
 * construction, so every call after an invalidation starts a new source with the same query.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.bulletinboard.QuotesBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.paging.QuotesBulletinBoardPagingSource

class QuotesBulletinBoardSourceFactory(private val listingRetrofitServiceImpl: ListingRetrofitServiceImpl
                             ,private val token:String,private val lowestPrice:Double?,private val highestPrice:Double?,private val businessId:String
                             ,private val searchName:String,private val catalog:String,private val location:String,private val sortBy:String):()->PagingSource<Int,QuotesBulletinBoardNetworkResponse.Data> {

    override fun invoke(): PagingSource<Int, QuotesBulletinBoardNetworkResponse.Data> {
        // Both price bounds may be null and are passed on as they are, after the shared error
        // parser and web services.
        return QuotesBulletinBoardPagingSource(listingRetrofitServiceImpl.errorUtils,listingRetrofitServiceImpl.listingWebServices,lowestPrice,highestPrice,token,businessId,searchName,catalog,location,sortBy)
    }
}
