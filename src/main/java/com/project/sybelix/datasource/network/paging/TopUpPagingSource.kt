/*
 * Loads top-up plans one page at a time for the Paging library. It calls getAllTopupPlansApp with
 * the token, a page number, the requested load size and the business id. A successful response
 * becomes a Page keyed by the neighbouring page numbers. A failed response becomes an Error
 * carrying the first message ErrorParser extracts.
 */
package com.project.sybelix.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.project.sybelix.datasource.network.models.topupList.TopupData
import com.project.agrireach.datasource.network.retrofit.AgriWebServices
import java.io.IOException
import java.util.concurrent.CancellationException

private const val TOP_UP_STARTING_PAGE_INDEX = 1

class TopUpPagingSource(
    private val agriWebServices: AgriWebServices,
    private val token: String,
    private val errorUtils: ErrorParser,
    private val businessId: String
) :
    PagingSource<Int, TopupData>() {

    /**
    The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load.
     **/
    override fun getRefreshKey(state: PagingState<Int, TopupData>): Int? {
        TODO("Not yet implemented")
    }

    /**
    Suspending function called by Paging library,
    once Pager has UI interacting with the list for the initial load,and for subsequent loads
     **/
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TopupData> {
        // A null key means the initial load, so paging starts from page 1.
        val position = params.key ?: TOP_UP_STARTING_PAGE_INDEX
        return try {
            val response = agriWebServices.getAllTopupPlansApp(
                token,
                position,
                params.loadSize,
                businessId,
            )

            if (response.raw().isSuccessful.not()) {
                val error = errorUtils.parseError(response)
                // When no message was parsed, a generic text is used; otherwise only the first
                // message is reported.
                if (error.message.isEmpty()) LoadResult.Error(CancellationException("Something went wrong"))
                else LoadResult.Error(CancellationException(error.message[0]))
            } else {

                val resList = response.body()!!.data
                // An empty list stops further appends, while page 3 with data asks next for page
                // 4.
                val nextKey = if (resList.isEmpty()) {
                    null
                } else {
                    position + 1
                }
                // prevKey is null on page 1, so nothing loads before it; page 3 points back to
                // page 2.
                LoadResult.Page(
                    data = resList,
                    prevKey = if (position == TOP_UP_STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = nextKey
                )
            }
        } catch (exception: IOException) {
            // Only IOException and HttpException become Error results; any other exception
            // propagates out of load.
            return LoadResult.Error(exception)
        } catch (exception: retrofit2.HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
