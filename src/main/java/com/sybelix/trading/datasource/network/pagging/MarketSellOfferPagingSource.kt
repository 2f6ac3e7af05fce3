/*
 * Supplies sell-offer records to the Jetpack Paging library, loading one page per call from the
 * trading web service with filters fixed at construction, and passing marketType as the sortPrice
 * value. Page keys are 1-based page numbers, and each page points to its neighbours by subtracting
 * or adding one. Both unsuccessful HTTP responses and thrown exceptions come back as
 * LoadResult.Error wrapping a CancellationException rather than propagating.
 */
package com.sybelix.trading.datasource.network.pagging

import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class MarketSellOfferPagingSource(
    private val marketType : Int,
    private val errorUtils: ErrorParser,
    private val tradingWebServices: TradingWebServices,
    private val token : String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val state: String,
    private val location: String?,
    private val market: String,
    private val isActive: String,
    private val businessId: String,
) : PagingSource<Int, SellOfferListNetworkData>() {
    override fun getRefreshKey(state: PagingState<Int, SellOfferListNetworkData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellOfferListNetworkData> {
        // The first load has no key, so it starts at page 1.
        val position = params.key ?: 1

        return try {
            val response = tradingWebServices.getMarketSellOfferList(
                authorization = token,
                commodityId = commodityId,
                commodityVariantId = commodityVariantId,
                pageNumber = position,
                stateName = state,
                districtName = location,
                marketName = market,
                sortPrice = marketType,
                isActive = isActive,
                businessId = businessId)

            if (response.isSuccessful){
                // Only data[0] is read. A null body, an empty data list or null records throws
                // here, and the catch below turns that into an error result.
                val itemList = response.body()!!.data[0].records
                // Page 1 has no previous key, and an empty page stops forward paging. For example,
                // a non-empty page 3 gives prevKey 2 and nextKey 4, while an empty page 3 gives
                // nextKey null.
                LoadResult.Page(
                    data = itemList!!,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (itemList.isEmpty()) null else position + 1
                )
            }else{

                // The first parsed server message becomes the error text, and a fixed fallback is
                // used when there are none.
                val errorBody = errorUtils.parseError(response)
                if (errorBody.message.isNotEmpty()) {
                    LoadResult.Error(CancellationException(errorBody.message[0]))
                } else {
                    LoadResult.Error(CancellationException("Something went wrong"))
                }
            }

        }catch (e: Exception){
            LoadResult.Error(CancellationException(CommonUtils.getErrorMessage(e)))
        }
    }
}
