/*
 * Pages through sent quotes for the Paging library by calling sentQuotes with filters fixed at
 * construction plus a page number and size. Keys are 1-based page numbers. Each non-empty page
 * leads on to the next number, while an empty one ends appending. Both an unsuccessful HTTP
 * response and an exception are turned into LoadResult.Error rather than thrown, so the pager
 * shows an error state instead of crashing.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.quotes.Data1
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.quotes.SentQuoteModelDetail
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * One instance serves a single query; search, amounts, catalog, status and sort cannot change
 * after creation.
 */
class QuoteSentListPagingSource(
    val errorUtils: ErrorParser,
    val listingWebServices: ListingWebServices,
    val minAmount: Double?,
    val maxAmount: Double?,
    val token: String,
    val businessId: String,
    val searchValue: String,
    val catalogId: String,
    val filterByStatus: String,
    val sortBy: String,
) : PagingSource<Int, Data1>() {
    override fun getRefreshKey(state: PagingState<Int, Data1>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data1> {
        // A missing key starts at page 1; for page 5 the result has prevKey 4 and nextKey 6.
        val currentPage = params.key ?: 1
        return try {
            // params.loadSize is sent as the page size, so one load brings at most that many
            // quotes.
            val response: Response<SentQuoteModelDetail> = listingWebServices.sentQuotes(token, businessId, currentPage, params.loadSize, searchValue, minAmount, maxAmount, catalogId, filterByStatus,sortBy)
            return if (response.isSuccessful) {
                val data = response.body()!!.data
                // A non-empty list may have more after it, so nextKey is the following page
                // number.
                if (data.isNotEmpty()) {
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = currentPage + 1
                    )
                } else {
                    // Returning nextKey null tells the pager that no later pages exist.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = null
                    )
                }

            }else {
                val errorResponse =  errorUtils.parseError(response)
                // A parsed error with messages shows the first; otherwise the fixed fallback text
                // is used.
                if(errorResponse.message.isNotEmpty()){
                    LoadResult.Error(CancellationException(errorResponse.message[0]))
                }else{
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        } catch (e: Exception) {
            // Exceptions from the request, or from !! on a missing body, end here as an error
            // result.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
