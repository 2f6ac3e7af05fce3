/*
 * Pages through the RFQ bulletin board for the Paging library by calling getRFQBulletinBoard with
 * the page number, the pager's load size and filters fixed at construction. Keys are 1-based page
 * numbers that start at 1. The key of the next page exists only while pages come back non-empty,
 * and page 1 never has a previous key. Unsuccessful responses take their message from the parsed
 * error body, and thrown exceptions take theirs from CommonUtils, each returned as an error
 * result.
 */
package com.sybelix.listing.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.bulletinboard.RFQBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * All query values are immutable, so new filters need a new paging source.
 */
class RfqBulletinBoardPagingSource(
    val errorUtils: ErrorParser,
    val listingWebServices: ListingWebServices,
    val minAmount: Double?,
    val maxAmount: Double?,
    val token: String,
    val businessId: String,
    val catalogId: String,
    val filterByStatus: String,
    val searchValue: String,
    val sortBy: String
) : PagingSource<Int, RFQBulletinBoardNetworkResponse.Data>() {
    override fun getRefreshKey(state: PagingState<Int, RFQBulletinBoardNetworkResponse.Data>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RFQBulletinBoardNetworkResponse.Data> {
        // No key means the initial load of page 1; key 4 yields prevKey 3 and nextKey 5.
        val currentPage = params.key ?: 1
        return try {
            // Arguments follow the web call's order: token, page, size, amounts, business,
            // catalog, status, search, sort.
            val response: Response<RFQBulletinBoardNetworkResponse> = listingWebServices.getRFQBulletinBoard(token, currentPage,params.loadSize,minAmount,maxAmount,businessId,catalogId,filterByStatus,searchValue,sortBy)
            return if (response.isSuccessful) {
                val data = response.body()!!.data
                // Items on this page imply there may be more, so nextKey is the following page.
                if (data.isNotEmpty()) {
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = currentPage + 1
                    )
                } else {
                    // An empty page has no next key, so the pager stops appending.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = null
                    )
                }

            }else {
                // The error body of the failed response is parsed for its messages.
                val errorResponse =  errorUtils.parseError(response)
                if(errorResponse.message.isNotEmpty()){
                    // Only the first message is kept; an empty list falls back to a fixed text.
                    LoadResult.Error(CancellationException(errorResponse.message[0]))
                }else{
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        } catch (e: Exception) {
            // Exceptions from the request, or from !! on a missing body, are turned into an error
            // result.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
