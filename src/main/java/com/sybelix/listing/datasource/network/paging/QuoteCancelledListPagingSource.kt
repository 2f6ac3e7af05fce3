package com.sybelix.listing.datasource.network.paging

import com.sybelix.listing.datasource.network.models.quotes.Data1
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import java.util.concurrent.CancellationException

/**
 * Loads the cancelled quotes of a business; the request itself takes no page arguments.
 **/
class QuoteCancelledListPagingSource(private val qcWebServices : ListingWebServices, private val errorUtils: ErrorParser,
    private val token : String, private val businessId : String) : PagingSource<Int, Data1>() {

    /**
     * Throws NotImplementedError if Paging asks for a refresh key, so a refresh after invalidation
     * reaches this call.
     */
    override fun getRefreshKey(state: PagingState<Int, Data1>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data1> {
        // The key only drives prevKey, since the request sends no page or size.
        val position = params.key ?: 1
        return try {
            // Every key fetches the same full list, so one page holds every item and has no
            // next key.
            val response = qcWebServices.cancelledQuotes(token,businessId)
            if (response.isSuccessful) {
                val data = response.body()!!.data
                data.size
                LoadResult.Page(
                    data = data,
                    prevKey = if(position == 1) null else position - 1,
                    nextKey = null
                )
            } else {
                // Only the first parsed error message is shown; an empty message list falls back
                // to a generic text.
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
            // A missing body throws at !! and ends here as an error result.
            LoadResult.Error(
                CancellationException(getSilentErrorMessage(exception))
            )
        }
    }
}
