/*
 * Pages wallet transaction log records for one business from the trading web service, using the
 * given token. Each load requests a single 1-based page number and sets the previous and next keys
 * one below and one above it, ending forward paging when a page comes back empty. Unsuccessful
 * responses and exceptions are both returned as LoadResult.Error wrapping a CancellationException.
 */
package com.sybelix.trading.datasource.network.pagging

import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletRecordNetworkData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class WalletTransactionLogsPagingSource(


    private val tradingWebServices: TradingWebServices,
    private val token : String,
    private val errorUtils: ErrorParser,
    private val businessID: String,

    ) : PagingSource<Int, WalletRecordNetworkData>(){

    override fun getRefreshKey(state: PagingState<Int, WalletRecordNetworkData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletRecordNetworkData> {
        // A null key marks the first load, which uses page 1.
        val position = params.key ?: 1
        return try {
            val response = tradingWebServices.getWalletTransactionLogs(authorization = token, pageNumber = position, businessId = businessID)
            if (response.isSuccessful) {

                val body = response.body()!!
                // Records are taken from data[0] only. A null body or empty data throws and is
                // caught below.
                val itemList = body.data[0].records
                itemList.size
                // A non-empty page 2 yields prevKey 1 and nextKey 3, and an empty page yields
                // nextKey null.
                LoadResult.Page(
                    data = itemList,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (itemList.isEmpty()) null else position + 1
                )
            } else {
                val errorBody = errorUtils.parseError(response)
                // The first parsed server message is used, with a fixed message when the list is
                // empty.
                if (errorBody.message.isNotEmpty()) {
                    LoadResult.Error(CancellationException(errorBody.message[0]))
                } else {
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }
        } catch (e: Exception) {
            // The error message comes from CommonUtils.getSilentErrorMessage.
            LoadResult.Error(CancellationException(CommonUtils.getSilentErrorMessage(e)))
        }
    }
}
