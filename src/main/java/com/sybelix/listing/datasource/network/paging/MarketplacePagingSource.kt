/*
 * Serves marketplace business listings to a Paging 3 pager, keyed by 1-based page number. Each
 * load sends the page, params.loadSize and the filter set from the constructor to
 * getBusinessesListing. It turns the response into a page, or into an error carrying the server's
 * first message, or into an error built from a thrown exception.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.businessesListing.Data
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.util.concurrent.CancellationException

/**
 * Pages through the marketplace business listings with the given filters.
 **/
class MarketplacePagingSource(private val listingWebServices : ListingWebServices, private val errorUtils: ErrorParser,
    private val authToken : String, private val listingType : Int,
    private val sortBy : String ,
    private val ratingCount : String,
    private val minPrice : Double? ,
    private val maxPrice : Double? ,
    private val catalogId : String,
    private val location : String , private val unit : String ,
    private val productName : String) : PagingSource<Int, Data>() {

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        // Initial loads have no key and start at page 1.
        val position = params.key ?: 1
        return try {
            val response = listingWebServices.getBusinessesListing(authToken,position , params.loadSize , listingType,sortBy,ratingCount,minPrice,maxPrice,catalogId,location,unit,productName)
            if (response.isSuccessful) {
                val data = response.body()!!.data
                data.size
                // Key 3 yields prevKey 2 and nextKey 4, while an empty page yields nextKey null,
                // which ends the list.
                LoadResult.Page(
                    data = data,
                    prevKey = if(position == 1) null else position - 1,
                    nextKey = if(data.isNotEmpty()) position + 1 else null
                )
            } else {
                val error = errorUtils.parseError(response)
                // When no message was parsed, this falls back to a fixed text.
                if (error.message.isNotEmpty()) {
                    LoadResult.Error(
                        CancellationException(error.message[0])
                    )
                } else {
                    LoadResult.Error(
                        CancellationException("Something went wrong")
                    )
                }
            }
        } catch (exception: Exception) {
            // Any Exception thrown during the request or while reading the body ends up here as an
            // error result.
            LoadResult.Error(
                CancellationException(getSilentErrorMessage(exception))
            )
        }
    }
}
