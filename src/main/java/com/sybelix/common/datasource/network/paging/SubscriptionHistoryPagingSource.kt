/*
 * Supplies subscription history to Paging using 1-based page numbers as keys. Each load asks the
 * web service for one page of params.loadSize items. A success becomes a page holding the body's
 * data list. A failure response becomes an error result carrying the first parsed server message
 * or a fixed fallback, and a thrown exception becomes an error carrying a message derived from it.
 * The extension function at the end builds the source from the service implementation's web
 * service and error parser.
 */
package com.sybelix.common.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.result.ErrorParser

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.retrofit.CommonWebServices

import java.util.concurrent.CancellationException
import com.sybelix.common.datasource.network.CommonRetrofitServiceImpl

class SubscriptionHistoryPagingSource
constructor(
    private val commonWebServices: CommonWebServices,
    private val errorUtils: ErrorParser,
    private val token: String,
    private val businessId: String,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {

        // A null key marks the first load, so paging starts at page 1.
        val pageNumber = params.key ?: 1

        try {
            val response = commonWebServices.getSubscriptionHistory(
                token, pageNumber, params.loadSize, businessId
            )
            if (response.isSuccessful) {
                val apiResponse = response.body()!!.data
                // Example: page 3 gives prevKey 2 and nextKey 4, and page 1 gives no prevKey. An
                // empty page sets nextKey to null, which tells Paging there is nothing more to
                // append.
                return LoadResult.Page(
                    data = apiResponse,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (apiResponse.isNotEmpty()) pageNumber + 1 else null
                )
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty())
                    // Only the first parsed message is used, and an empty list falls back to the
                    // fixed text.
                    return LoadResult.Error(CancellationException(error.message[0]))
                else
                    return LoadResult.Error(CancellationException("Something went wrong"))
            }

        } catch (e: Exception) {

            // The exception is returned to Paging as an error result instead of being propagated
            // out of load.
            return LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))

        }
    }
}

/**
 * Each call creates a new instance, which Paging needs because a PagingSource cannot be reused
 * once it has been invalidated.
 */
fun CommonRetrofitServiceImpl.subscriptionHistoryPagingSource(
    token: String,
    businessId: String
): PagingSource<Int, Any> = SubscriptionHistoryPagingSource(
    commonWebServices,
    errorUtils,
    token,
    businessId
)
