/*
 * Supplies Paging with marketplace listing sources that all share the filter and sort values fixed
 * at construction.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import com.sybelix.listing.datasource.network.paging.MarketplacePagingSource

internal class BusinessesListingPagingSourceFactory(private val repository: ListingRetrofitServiceImpl, private val token: String, private val sortOrder: Int, private val sortBy: String, private val ratingCount: String, private val lowestPrice: Double?, private val highestPrice: Double?, private val catalogId: String, private val location: String, private val unit: String,private val productName: String) : Function0<PagingSource<Int, Data>> {
    /**
     * Paging calls this again after each invalidation, and a used PagingSource can't be reused, so
     * each call builds a new one with the same arguments.
     */
    override fun invoke(): PagingSource<Int, Data> {
        return MarketplacePagingSource(repository.listingWebServices, repository.errorUtils,token, sortOrder,sortBy,ratingCount,lowestPrice,highestPrice,catalogId,location,unit,productName)
    }
}
