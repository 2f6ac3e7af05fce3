/*
 * Loads transaction records one page at a time for the Paging library. It calls getTransactionList
 * with the token, a page number, the load size and the search, product and date filters. A
 * successful response becomes a Page keyed by the neighbouring page numbers. A failed response
 * becomes an Error with ErrorParser's first message, and any thrown exception is also turned into
 * an Error.
 */
package com.project.sybelix.datasource.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.project.sybelix.datasource.network.models.transaction.TransactionRecords
import com.project.agrireach.datasource.network.retrofit.AgriWebServices
import java.util.concurrent.CancellationException

private const val TOP_UP_STARTING_PAGE_INDEX = 1

class TransactionsListPagingSource(
    private val agriWebServices: AgriWebServices,
    private val searchBy: String?,
    private val product: String?,
    private val amount: Int?,
    private val startDate: String?,
    private val endDate: String?,
    private val token: String,
    private val errorUtils: ErrorParser
) : PagingSource<Int, TransactionRecords>() {
    /**
    The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load.
     **/
    override fun getRefreshKey(state: PagingState<Int, TransactionRecords>): Int? {
        TODO("Not yet implemented")
    }

    /**
    Suspending function called by Paging library,
    once Pager has UI interacting with the list for the initial load,and for subsequent loads
     **/
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionRecords> {
        // Page numbers start at 1, and a null key marks the initial load.
        val position = params.key ?: TOP_UP_STARTING_PAGE_INDEX
        return try {
            val response = agriWebServices.getTransactionList(
                token,
                position,
                params.loadSize,
                searchBy,
                product,
                startDate,
                endDate
            )

            if (response.raw().isSuccessful.not()) {
                val error = errorUtils.parseError(response)
                // An empty parsed message list falls back to a generic text instead of being
                // indexed.
                if (error.message.isEmpty()) LoadResult.Error(CancellationException("Something went wrong"))
                else LoadResult.Error(CancellationException(error.message[0]))
            } else {
                // The records are taken from the first element of the response's data list.
                val resList = response.body()!!.data[0].records

                // An empty records list ends appending; otherwise page N asks next for page N+1.
                val nextKey = if (resList.isEmpty()) {
                    null
                } else {
                    position + 1
                }
                // Page 1 has no previous key, while page 4 points back to page 3.
                LoadResult.Page(
                    data = resList,
                    prevKey = if (position == TOP_UP_STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = nextKey
                )
            }
        } catch (exception: Exception) {
            // Every exception, including network and parsing failures, is reported as an Error
            // whose message comes from CommonUtils.getSilentErrorMessage.
            return LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(exception)))
        }
    }
}
