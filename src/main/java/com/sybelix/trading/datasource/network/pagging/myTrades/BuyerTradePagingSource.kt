/*
 * Loads a business's buyer trade records page by page for Android Paging, calling the trading web
 * service with a fixed token and business id. Each load maps a successful body's first data entry
 * into a page with neighbouring keys, and wraps server errors or thrown exceptions in error
 * results that carry a message.
 */
package com.sybelix.trading.datasource.network.pagging.myTrades

import com.sybelix.trading.datasource.network.models.myTrades.buy.Record
import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.result.ErrorParser

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices

import java.util.concurrent.CancellationException

class BuyerTradePagingSource(
    private val tradingWebServices: TradingWebServices,
    private val token: String,
    private val errorUtils: ErrorParser,
    private val businessId : String,
): PagingSource<Int, Record>() {

    override fun getRefreshKey(state: PagingState<Int, Record>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Record> {
        try {
            // With no key on the first load, paging starts at page 1.
            val nextPageNumber = params.key ?: 1
            val apiResponse = tradingWebServices.buyerTradeRequest(
                authorization = token,
                pageNumber = nextPageNumber,
                businessId = businessId)
            if (apiResponse.raw().isSuccessful) {
                // Only the first data entry's records are used; a null body makes `!!` throw,
                // which the catch below turns into an error result.
                val data = apiResponse.body()!!.data.get(0).records
                // For example, page 1 gives prevKey null and nextKey 2, and an empty page ends
                // paging with nextKey null.
                return LoadResult.Page(
                    data = data,
                    prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                    nextKey = if (data.isNotEmpty()) nextPageNumber + 1 else null
                )
            } else {
                val apiError = errorUtils.parseError(apiResponse)
                // Only the first parsed message is shown; with none, a fixed message is used.
                return if (apiError.message.isNotEmpty())
                    LoadResult.Error(CancellationException(apiError.message.get(0)))
                else
                    LoadResult.Error(CancellationException("Something went wrong"))
            }
        } catch (exception: Exception) {
            return LoadResult.Error(CancellationException(CommonUtils.getErrorMessage(exception)))
        }
    }
}
