/*
 * Loads bid records page by page for Android Paging through chooseBid. It uses the auth token,
 * business, commodity, variant and measurement unit given at construction. Each page number is
 * sent as is. The records of the first data entry in the response body become the page's data.
 */
package com.sybelix.trading.datasource.network.pagging.choose

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.chooseBid.ChooseBidRecord
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class ChooseTorneToPagingSource(
    private val tradingWebServices: TradingWebServices,
    private val authToken: String,
    private val businessId: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val measurementUnit: String,
    private val errorUtils: ErrorParser
) : PagingSource<Int, ChooseBidRecord>() {

    override fun getRefreshKey(state: PagingState<Int, ChooseBidRecord>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChooseBidRecord> {
        val page = params.key ?: 1   // default is page 1

        return try {

            val res = tradingWebServices.chooseBid(
                authToken, page, businessId, commodityId,
                commodityVariantId, measurementUnit
            )
            if (res.isSuccessful) {

                // Only the first element of data is read. A null body or an empty list throws here
                // and ends up in the catch block as an Error.
                val result = res.body()!!.data[0].records

                LoadResult.Page(
                    data = result,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (result.isNotEmpty()) page + 1 else null
                )
            } else {
                // A failed response is parsed by errorUtils. Its first message, or the fallback
                // text when there is none, becomes the Error's message.
                val errorMessage = errorUtils.parseError(res).message
                val messageResult =
                    if (errorMessage.isNotEmpty()) errorMessage[0] else "Something went wrong"
                LoadResult.Error(throwable = CancellationException(messageResult))
            }

        } catch (exception: Exception) {
            // Any exception thrown by the call or while reading the body is returned as an Error
            // instead of being rethrown. Its message comes from CommonUtils.getErrorMessage.
            LoadResult.Error(
                throwable = CancellationException(
                    CommonUtils.getErrorMessage(
                        exception
                    )
                )
            )
        }
    }
}
