/*
 * Pages through AllTorneToListNetworkData records for the Android Paging library, using page
 * numbers from 1 as keys. A load sends the constructor's filters and the page number to
 * getAllTorneTo and, on success, reads the records of the first data entry. Otherwise it returns
 * an error result whose message comes from the parsed error body or the caught exception.
 */
package com.sybelix.trading.datasource.network.pagging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkData
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException

class ActivityTorneToPagingSource(
    private val webServices: TradingWebServices,
    private val token : String,
    private val businessId: String,
    private val commodityId: String?,
    private val commodityVariantId: String?,
    private val state: String?,
    private val market: String?,
    private val marketType: Int?,
    private val errorUtils: ErrorParser
): PagingSource<Int, AllTorneToListNetworkData>() {

    override fun getRefreshKey(state: PagingState<Int, AllTorneToListNetworkData>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AllTorneToListNetworkData> {
        // With no key yet, the first request asks for page 1.
        val position = params.key ?: 1

        val response = try {
            // commodityId fills the commodityVariantname argument and commodityVariantId fills
            // commodityName, and only commodityId is replaced by an empty string when null.
            webServices.getAllTorneTo(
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
            return LoadResult.Error(
                CancellationException(
                    CommonUtils.getErrorMessage(
                        e
                    )
                )
            )
        }

        return try {

            // Success is read from the raw HTTP response, so any 2xx status reaches the body
            // reading below.
            if (response.raw().isSuccessful){
                val data = response.body()!!
                val count = data.data[0]
                // An empty records list stops forward paging: for example, page 2 with no records
                // yields prevKey 1 and nextKey null.
                LoadResult.Page(
                    data = count.records,
                    prevKey = if (position == 1) null else position -1,
                    nextKey =  if (count.records.isNotEmpty()) position + 1 else null
                )

            }else{
                val err = errorUtils.parseError(response)
                // Only the first parsed message is used, and with none the fixed text is returned.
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
