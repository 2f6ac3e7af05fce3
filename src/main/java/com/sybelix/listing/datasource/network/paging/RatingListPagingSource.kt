/*
 * Loads reviews of one business listing for the Paging library through getReviewsFilterList,
 * optionally narrowed by filterValue. Keys are item offsets, but the web call takes a 1-based page
 * number, so each load turns the offset into a page by dividing by the load size. A non-empty page
 * points ahead by one load size and an empty page ends the list. Failed responses and exceptions
 * come back as error results with a single message.
 */
package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Only the token, listing id and optional filter are fixed here; there is no search or sort.
 */
class RatingListPagingSource(
    val listingWebServices: ListingWebServices,
    val errorUtils: ErrorParser,
    val token: String,
    val businessListingId:String,
    val filterValue: String?,
): PagingSource<Int, FilterReviewData>() {


    override fun getRefreshKey(state: PagingState<Int, FilterReviewData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterReviewData> {
        // Keys are item offsets. Without a key this is the initial load, so it uses page 1.
        val offset = params.key ?: 0
        // With loadSize 20, offset 40 gives page 40/20+1 = 3, prevKey 20 and nextKey 60; any
        // offset below 20 gives page 1 and no prevKey.
        val currentPage = offset / params.loadSize + 1
        return try {
            // filterValue may be null and is passed to the web call as it is.
            val response: Response<FilterReviewResponse> = listingWebServices.getReviewsFilterList(token, currentPage,params.loadSize,businessListingId,filterValue)
            return if (response.isSuccessful) {
                val data = response.body()!!.data
                // A non-empty list moves the next key forward by one load size of items.
                if (data.isNotEmpty()) {
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else offset - params.loadSize,
                        nextKey = offset + params.loadSize
                    )
                } else {
                    // An empty list gives nextKey null, which stops further appends.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else offset - params.loadSize,
                        nextKey = null
                    )
                }

            }else {
                // For a failed response the first parsed error message is used, or a generic text
                // if none was parsed.
                val errorResponse =  errorUtils.parseError(response)
                if(errorResponse.message.isNotEmpty()){
                    LoadResult.Error(CancellationException(errorResponse.message[0]))
                }else{
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        } catch (e: Exception) {
            // Any exception, including a null body at !!, is returned as an error result with the
            // CommonUtils message.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
