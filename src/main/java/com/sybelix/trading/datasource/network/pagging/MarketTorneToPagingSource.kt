/*
 * Supplies TorneToListNetworkData records one numbered page at a time to the Android Paging
 * library, starting from page 1. Each load passes the fixed filters, the page number and pageSize
 * to getMarketTorneToList. When the raw response succeeds, it builds a page from the records of
 * the first data entry. Otherwise it returns an error result whose message comes from the parsed
 * error body or the caught exception.
 */
package com.sybelix.trading.datasource.network.pagging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class MarketTorneToPagingSource(
    private val pageSize: Int,
    private val errorUtils: ErrorParser,
    private val webServices: TradingWebServices,
    private val token: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val state: String,
    private val marketType: String?,
    private val market: String,
    private val isActive: String,
    private val businessId: String
): PagingSource<Int, TorneToListNetworkData>() {

    override fun getRefreshKey(state: PagingState<Int, TorneToListNetworkData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TorneToListNetworkData> {
        // The initial load has no key and uses page 1.
        val position = params.key ?: 1
        val response = try {
            // pageSize is sent as sortPrice and marketType as districtName, and marketType is the
            // only filter that may be null.
            webServices.getMarketTorneToList(
                authorization = token,
                pageNumber = position,
                commodityId = commodityId,
                commodityVariantId = commodityVariantId,
                stateName = state,
                districtName  = marketType,
                marketName = market,
                sortPrice = pageSize,
                isActive = isActive,
                businessId = businessId
            )
        } catch (e: Exception) {
            // A thrown call, such as a network failure, ends the load here with the exception's
            // message.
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
                // A missing body or an empty data list throws, and the catch below turns that into
                // an error.
                val data = response.body()!!
                val count = data.data[0]
                // Keys step by one: page 4 with records gives prevKey 3 and nextKey 5, while an
                // empty page ends appending.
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
