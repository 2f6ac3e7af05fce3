/*
 * Pages the bid records sent for one trade lead, fetching each page from the trading web service
 * with the token, trade lead and business, and passing isSellerView as listAll. Keys are 1-based
 * page numbers that move by one, and an empty page ends forward loading. HTTP failures and
 * exceptions are returned as LoadResult.Error wrapping a CancellationException, not thrown.
 */
package com.sybelix.trading.datasource.network.pagging

import com.sybelix.trading.datasource.network.models.bidDetails.Records
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class TradeSentRequestPagingSource(

    private val tradingWebServices: TradingWebServices,
    private val token : String,
    private val isSellerView: Boolean,
    private val tradeLeadId: String,
    private val businessId: String,
    private val errorUtils: ErrorParser,

    ) : PagingSource<Int, Records>() {
    override fun getRefreshKey(state: PagingState<Int, Records>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Records> {
        // Paging supplies no key on the first load, so that load fetches page 1.
        val position = params.key ?: 1
        return try {
            val response = tradingWebServices.getTradeSentRequest(
                authorization = token,
                listAll = isSellerView,
                pageNumber = position,
                tradeLeadId = tradeLeadId,
                businessId = businessId,)

            if (response.isSuccessful) {
                // Only the first data entry is read. A null body or an empty data list throws, and
                // the catch below converts it.
                val itemList = response.body()!!.data[0].records
                // Page 1 gets prevKey null. A non-empty page 5 gives prevKey 4 and nextKey 6, and
                // an empty page gives nextKey null.
                LoadResult.Page(
                    data = itemList,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (itemList.isEmpty()) null else position + 1
                )
            } else {

                val errorBody = errorUtils.parseError(response)
                // The first server message is shown if there is one, and otherwise a fixed message
                // is used.
                if (errorBody.message.isNotEmpty()) {
                    LoadResult.Error(CancellationException(errorBody.message[0]))
                } else {
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        } catch (e: Exception) {
            // The stack trace is printed before the exception becomes an error result.
            e.printStackTrace()
            LoadResult.Error(
                CancellationException(
                    CommonUtils.getErrorMessage(
                        e
                    )
                )
            )
        }

    }
}
