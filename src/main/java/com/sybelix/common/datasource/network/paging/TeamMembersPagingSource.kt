/*
 * Loads a business's members page by page for Jetpack Paging, passing the token, type, search
 * text, sort order, page number and load size to getMembers. A successful reply supplies
 * data.result as the page, and a failed reply becomes a LoadResult.Error instead of throwing.
 */
package com.sybelix.common.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.result.ErrorParser

import com.sybelix.common.datasource.network.retrofit.CommonWebServices

import java.io.IOException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

import logging.Logger

class TeamMembersPagingSource
constructor(
    private val agriWebServices: CommonWebServices,
    private val token: String,
    private val type: String?,
    private val businessId: String,
    private val searchText: String?,
    private val sortBy: String?,
    private val errorUtils: ErrorParser,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the first load, so paging starts at page 1.
        val pageNumber = params.key ?: 1
        try {
            val response = agriWebServices.getMembers(
                token, type, businessId, pageNumber, params.loadSize, searchText, sortBy
            )
            if (response.isSuccessful) {
                // A missing body, data or result is reported as an error, not as an empty page.
                val apiResponse = response.body()?.data?.result
                    ?: return LoadResult.Error(CancellationException("Something went wrong"))
                Logger.d("TopUpPagingSource list size : $apiResponse")
                // For example, page 3 with items gives prevKey 2 and nextKey 4, page 1 has no
                // previous key, and an empty page stops further appending.
                return LoadResult.Page(
                    data = apiResponse,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (apiResponse.isNotEmpty()) pageNumber + 1 else null
                )
            }
            else {
                val error = errorUtils.parseError(response)
                // Only the first parsed error message is surfaced, and a generic text is used when
                // there is none.
                if (error.message.isNotEmpty())
                    return LoadResult.Error(CancellationException(error.message[0]))
                else
                    return LoadResult.Error(CancellationException("Something went wrong"))
            }

        } catch (exception: IOException) {
            // Only IOException and HttpException are caught; any other exception
            // propagates out of load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
