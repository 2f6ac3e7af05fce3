/*
 * Loads wallet transaction request records one page at a time for Android Paging. Each page number
 * starts at 1 and is sent to getWalletTransactionRequest along with the token and business ID. A
 * successful response yields the records of the first data entry. An HTTP failure or any thrown
 * exception becomes a LoadResult.Error that carries a message.
 */
package com.sybelix.trading.datasource.network.pagging

import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionRequestRecord
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class WalletTransactionRequestPagingSource(
    private val tradingWebServices: TradingWebServices,
    private val token: String,
    private val errorUtils: ErrorParser,
    private val businessID: String,
) : PagingSource<Int, WalletTransactionRequestRecord>() {

    override fun getRefreshKey(state: PagingState<Int, WalletTransactionRequestRecord>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletTransactionRequestRecord> {
        // Paging passes a null key on the first load, so loading starts from page 1.
        val page = params.key ?: 1   // default is page 1

        return try {

            val res = tradingWebServices.getWalletTransactionRequest(
                token, page, businessID
            )
            if (res.isSuccessful) {

                // If the body is null or the data list is empty, this line throws, and the catch
                // below turns that into an Error.
                val result = res.body()!!.data[0].records

                LoadResult.Page(
                    data = result,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (result.isNotEmpty()) page + 1 else null
                )
            } else {
                val errorMessage = errorUtils.parseError(res).message
                val messageResult =
                    if (errorMessage.isNotEmpty()) errorMessage[0] else "Something went wrong"
                LoadResult.Error(throwable = CancellationException(messageResult))
            }

        } catch (exception: Exception) {
            LoadResult.Error(
                throwable = CancellationException(
                    CommonUtils.getSilentErrorMessage(
                        exception
                    )
                )
            )
        }
    }
}
