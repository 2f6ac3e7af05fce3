/*
 * Feeds the quotes bulletin board into the Paging library, one page per load, by calling
 * getQuotesBulletinBoard with a page number, the pager's load size and a fixed set of filters.
 * Keys are 1-based page numbers, starting at 1 when the pager gives none. A page with items offers
 * the next number as its key, and an empty page ends the list. Errors from the server are parsed
 * for a first message, and thrown exceptions are mapped through CommonUtils, both into
 * LoadResult.Error.
 */
package com.sybelix.listing.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.bulletinboard.QuotesBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Unlike the received and sent sources, the web call here takes catalog, status and search in a
 * different argument order, which the load call follows.
 */
class QuotesBulletinBoardPagingSource(
    val errorUtils: ErrorParser,
    val listingWebServices: ListingWebServices,
    val minAmount: Double?,
    val maxAmount: Double?,
    val token: String,
    val businessId: String,
    val catalogId: String,
    val filterByStatus: String,
    val searchValue: String,
    val sortBy: String,

) : PagingSource<Int, QuotesBulletinBoardNetworkResponse.Data>() {
    override fun getRefreshKey(state: PagingState<Int, QuotesBulletinBoardNetworkResponse.Data>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuotesBulletinBoardNetworkResponse.Data> {
        // Key null means the first load and page 1; key 2 gives prevKey 1 and nextKey 3.
        val currentPage = params.key ?: 1
        return try {
            // The amount bounds are nullable and are passed through unchanged.
            val response: Response<QuotesBulletinBoardNetworkResponse> = listingWebServices.getQuotesBulletinBoard(token, currentPage,params.loadSize,minAmount,maxAmount,businessId,catalogId,filterByStatus,searchValue,sortBy)
            return if (response.isSuccessful) {
                val data = response.body()!!.data
                // Only a non-empty page advances, since an empty list is read as having no more
                // items.
                if (data.isNotEmpty()) {
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = currentPage + 1
                    )
                } else {
                    // Previous pages stay reachable even when this page is empty and ends
                    // appending.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = null
                    )
                }

            }else {
                // The failed response's error body is parsed to pick a message for the error
                // result.
                val errorResponse =  errorUtils.parseError(response)
                if(errorResponse.message.isNotEmpty()){
                    LoadResult.Error(CancellationException(errorResponse.message[0]))
                }else{
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        } catch (e: Exception) {
            // Network failures and a null body hitting !! both land here and become an error
            // result.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
