/*
 * Pages the bid records received for one trade lead, fetching each page from the trading web
 * service with the token, trade lead and business, and passing isSellerView as listAll. Keys are
 * 1-based page numbers stepped by one, and forward paging stops at the first empty page.
 * Unsuccessful responses and exceptions both become LoadResult.Error wrapping a
 * CancellationException.
 */
package com.sybelix.trading.datasource.network.pagging

import com.sybelix.trading.datasource.network.models.bidDetails.Record
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class TradeReceiveRequestPagingSource(

    private val tradingWebServices: TradingWebServices,
    private val token : String,
    private val isSellerView: Boolean,
    private val tradeLeadId: String,
    private val businessId: String,
    private val errorUtils: ErrorParser,

    ) : PagingSource<Int, Record>() {
    override fun getRefreshKey(state: PagingState<Int, Record>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Record> {
        // A null key means the initial load, so it uses page 1.
        val position = params.key ?: 1
        return try {
            val response = tradingWebServices.getTradeReceiveRequest(
                authorization = token,
                listAll = isSellerView,
                pageNumber = position,
                tradeLeadId = tradeLeadId,
                businessId = businessId,)

            if (response.isSuccessful) {
                // Records come only from data[0]. A null body or an empty data list throws, and
                // the catch below handles it.
                val itemList = response.body()!!.data[0].records
                // With position 2 and a non-empty page, prevKey is 1 and nextKey is 3.
                LoadResult.Page(
                    data = itemList,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (itemList.isEmpty()) null else position + 1
                )
            } else {

                val errorBody = errorUtils.parseError(response)
                // The error text is the first parsed server message, or a fixed fallback when the
                // list is empty.
                if (errorBody.message.isNotEmpty()) {
                    LoadResult.Error(CancellationException(errorBody.message[0]))
                } else {
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        } catch (e: Exception) {
            // This catches exceptions from the call or from reading the body, and the message
            // comes from CommonUtils.getErrorMessage.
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
