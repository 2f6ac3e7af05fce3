/*
 * Pages a business's seller trade records from the trading web service for the given token and
 * business ID. Each load fetches one 1-based page number, links neighbours by plus or minus one
 * and stops forward paging at an empty page. HTTP errors and exceptions are both returned as
 * LoadResult.Error wrapping a CancellationException.
 */
package com.sybelix.trading.datasource.network.pagging

import com.sybelix.trading.datasource.network.models.seller.SellerRecords
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class TradingSellerListPagingSource(


    private val tradingWebServices: TradingWebServices,
    private val token : String,
    private val errorUtils: ErrorParser,
    private val businessID: String,

    ) : PagingSource<Int, SellerRecords>(){

    override fun getRefreshKey(state: PagingState<Int, SellerRecords>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellerRecords> {
        // The initial load has a null key and starts at page 1.
        val position = params.key ?: 1
        return try {
            val response = tradingWebServices.getSellerTradeList(authorization = token, pageNumber = position, businessId = businessID)

            if (response.isSuccessful) {

                val body = response.body()!!
                // Only data[0] is read. A null body or empty data throws, and the catch below
                // turns that into an error result.
                val itemList = body.data[0].records
                itemList.size
                // For position 1, prevKey is null. If page 1 holds records, nextKey is 2.
                LoadResult.Page(
                    data = itemList,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (itemList.isEmpty()) null else position + 1
                )
            } else {
                val errorBody = errorUtils.parseError(response)
                // The error text is the first parsed server message, with a fixed fallback when
                // there is none.
                if (errorBody.message.isNotEmpty()) {
                    LoadResult.Error(CancellationException(errorBody.message[0]))
                } else {
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }
        } catch (e: Exception) {
            // Exception messages here come from CommonUtils.getSilentErrorMessage rather than
            // getErrorMessage.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
