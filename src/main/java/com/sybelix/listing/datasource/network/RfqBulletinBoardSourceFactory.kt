/*
 * Produces paging sources for the RFQ bulletin board, one new instance per call, so a Pager can
 * rebuild the source after invalidation without the query changing.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.bulletinboard.RFQBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.paging.RfqBulletinBoardPagingSource

class RfqBulletinBoardSourceFactory(private val listingRetrofitServiceImpl: ListingRetrofitServiceImpl
                                        ,private val token:String,private val lowestPrice:Double?,private val highestPrice:Double?,private val businessId:String
                                        ,private val searchName:String,private val catalog:String,private val location:String,private val sortBy:String):()-> PagingSource<Int, RFQBulletinBoardNetworkResponse.Data> {

    override fun invoke(): PagingSource<Int, RFQBulletinBoardNetworkResponse.Data> {
        // The argument order matches the quotes bulletin board factory: error parser, web
        // services, then the price bounds before the token and business id.
        return RfqBulletinBoardPagingSource(listingRetrofitServiceImpl.errorUtils,listingRetrofitServiceImpl.listingWebServices,lowestPrice,highestPrice,token,businessId,searchName,catalog,location,sortBy)
    }
}
