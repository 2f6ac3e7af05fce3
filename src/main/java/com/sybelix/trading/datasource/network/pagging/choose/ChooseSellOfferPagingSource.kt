/*
 * Loads sell offers page by page for Android Paging, filtered by business, commodity, commodity
 * variant and measurement unit. These filters and the token are all fixed at construction. Each
 * call asks getTradeSellOffer for one page, numbered from 1, and returns the records of the first
 * data entry. On failure it returns a LoadResult.Error whose throwable carries the server's or the
 * exception's message.
 */
package com.sybelix.trading.datasource.network.pagging.choose

import com.sybelix.trading.datasource.network.models.tradeSellOffer.TradeChooseOfferList
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class ChooseSellOfferPagingSource(
    private val tradingWebServices: TradingWebServices,
    private val token: String,
    private val businessId: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val measurementUnit: String,
    private val errorUtils: ErrorParser
) : PagingSource<Int, TradeChooseOfferList>() {

    override fun getRefreshKey(state: PagingState<Int, TradeChooseOfferList>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TradeChooseOfferList> {
        // There is no key on the first load, so it maps to page 1. Later keys come from the
        // prevKey and nextKey returned below.
        val page = params.key ?: 1   // default is page 1

        return try {

            val res = tradingWebServices.getTradeSellOffer(
                token, page, businessId, commodityId,
                commodityVariantId, measurementUnit
            )
            if (res.isSuccessful) {

                val result = res.body()!!.data[0].records

                LoadResult.Page(
                    data = result,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (result.isNotEmpty()) page + 1 else null
                )
            } else {
                val errorMessage = errorUtils.parseError(res).message
                // Uses the first message parsed from the failed response, or the fixed fallback
                // text when that list is empty.
                val messageResult =
                    if (errorMessage.isNotEmpty()) errorMessage[0] else "Something went wrong"
                LoadResult.Error(throwable = CancellationException(messageResult))
            }

        } catch (exception: Exception) {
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
