/*
 * Loads received quotes page by page for the Paging library through the receivedQuotes web call,
 * sending the same token, business id, search text, amount range, catalog, status filter and sort
 * order on every call. Keys are 1-based page numbers, and each load fetches one page of
 * params.loadSize items. A non-empty page links to the following page, an empty page stops further
 * appends, and page 1 has no previous key. A failed response or a thrown exception becomes an
 * error result carrying one message.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelDetail
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Filters and credentials are read-only vals, so a different search or filter needs a new
 * instance.
 */
class QuoteReceivedListPagingSource(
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
) : PagingSource<Int, ReceivedQuoteModelData>() {
    override fun getRefreshKey(state: PagingState<Int, ReceivedQuoteModelData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReceivedQuoteModelData> {
        // No key, as on the first load, means page 1; key 3 gives page 3 with prevKey 2 and
        // nextKey 4.
        val currentPage = params.key ?: 1
        return try {
            // The page number and the pager's requested load size go to the server together with
            // every fixed filter.
            val response: Response<ReceivedQuoteModelDetail> = listingWebServices.receivedQuotes(token, businessId, currentPage, params.loadSize, searchValue, minAmount, maxAmount, catalogId, filterByStatus,sortBy)
            return if (response.isSuccessful) {
                val data = response.body()!!.data
                // An empty list is taken as the end of the data, so only a non-empty page gets a
                // nextKey.
                if (data.isNotEmpty()) {
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = currentPage + 1
                    )
                } else {
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = null
                    )
                }

            }else {
                // The error body of the failed response is parsed to find a message to show.
                val errorResponse =  errorUtils.parseError(response)
                // Only the first parsed message is used; when the list is empty a generic text
                // takes its place.
                if(errorResponse.message.isNotEmpty()){
                    LoadResult.Error(CancellationException(errorResponse.message[0]))
                }else{
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }
        } catch (e: Exception) {
            // Any exception from the call or from reading the body, including a null body reaching
            // !!, becomes an error result with the message from CommonUtils.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
