/*
 * Serves the cancelled quotes of one business to a Paging 3 pager, keyed by 1-based page number.
 * Each load sends the page, params.loadSize and the search, price range, catalog and sort filters
 * to cancelledQuotesFilter, then returns the quotes as a page. A failed response or a thrown
 * exception returns LoadResult.Error with a CancellationException.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.quotes.Data1
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.util.concurrent.CancellationException

/**
 * Pages through the cancelled quotes of a business with the given filters.
 **/
class QuoteCancelledPagingSource(private val qcWebServices : ListingWebServices, private val errorUtils: ErrorParser,
    private val token : String, private val businessId : String, val searchValue : String,
    val minPrice : Double?, val maxPrice : Double?, val catalogId : String, val sortBy : String) : PagingSource<Int, Data1>() {

    override fun getRefreshKey(state: PagingState<Int, Data1>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data1> {
        // No key means the first load, which is page 1.
        val position = params.key ?: 1
        return try {
            // minPrice and maxPrice may be null and are passed on as they are.
            val response = qcWebServices.cancelledQuotesFilter(token,businessId,position , params.loadSize , searchValue,minPrice,maxPrice,catalogId,sortBy )
            if (response.isSuccessful) {
                val data = response.body()!!.data
                data.size
                // Page 1 has no prevKey, and an empty result has no nextKey, which stops further
                // loads.
                LoadResult.Page(
                    data = data,
                    prevKey = if(position == 1) null else position - 1,
                    nextKey = if(data.isNotEmpty()) position + 1 else null
                )
            } else {
                // The failed response is turned into a message list, and its first entry, if any,
                // becomes the error text.
                val error = errorUtils.parseError(response)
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
            LoadResult.Error(
                CancellationException(getSilentErrorMessage(exception))
            )
        }
    }
}
