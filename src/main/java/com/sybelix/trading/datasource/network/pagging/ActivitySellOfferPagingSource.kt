/*
 * Loads sell offers page by page for the Android Paging library, keyed by page numbers starting at
 * 1. Each load calls the trading web service with the filters fixed at construction and turns the
 * first entry of a successful body into a page. Any thrown exception or unsuccessful response
 * becomes an error result that carries a message.
 */
package com.sybelix.trading.datasource.network.pagging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class ActivitySellOfferPagingSource(
    private val webServices: TradingWebServices,
    private val token : String,
    private val businessId: String,
    private val commodityId: String?,
    private val commodityVariantId: String?,
    private val state: String?,
    private val market: String?,
    private val marketType: Int?,
    private val errorUtils: ErrorParser
): PagingSource<Int, SellOfferListNetworkData>() {

    override fun getRefreshKey(state: PagingState<Int, SellOfferListNetworkData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellOfferListNetworkData> {
        // A null key marks the first load, so paging starts at page 1.
        val position = params.key ?: 1

        val response = try {
            // A null commodityId is sent as an empty string, while the other nullable filters pass
            // through as they are.
            webServices.getAllSellOfferList(
                authorization = token,
                onLoadMore = position,
                businessId= businessId,
                commodityVariantname = commodityId ?: "",
                commodityName = commodityVariantId,
                state = state,
                market = market,
                sort  = marketType
            )
        } catch (e: Exception) {
            // Failures of the call itself return here, before any response is read.
            return LoadResult.Error(
                CancellationException(
                    CommonUtils.getErrorMessage(
                        e
                    )
                )
            )
        }

        return try {

            if (response.raw().isSuccessful){
                // A null body or an empty data list throws here and is caught below as an error.
                val data = response.body()!!
                val count = data.data[0]
                // Example: page 1 with records gives prevKey null and nextKey 2, while page 3 with
                // no records gives prevKey 2 and nextKey null, which ends appending.
                LoadResult.Page(
                    data = count.records,
                    prevKey = if (position == 1) null else position -1,
                    nextKey =  if (count.records.isNotEmpty()) position + 1 else null
                )

            }else{
                val err = errorUtils.parseError(response)
                if (err.message.isNotEmpty()){
                    LoadResult.Error(
                        CancellationException(
                            err.message[0]
                        )
                    )
                }else{
                    LoadResult.Error(
                        CancellationException(
                            "Something went wrong"
                        )
                    )
                }


            }

        } catch (e: Exception) {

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
