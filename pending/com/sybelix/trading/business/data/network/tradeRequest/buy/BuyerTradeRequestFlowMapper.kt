package com.sybelix.trading.business.data.network.tradeRequest.buy

import androidx.paging.PagingData
import androidx.paging.map
import app.result2.Resource
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequestResponse
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuyerTradeRequestFlowMapper(
    @JvmField val collector: FlowCollector<Any>,

    @JvmField val mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,

    // 0 maps paged trade requests; any other value maps a create-request result
    @JvmField val mode: Int

    ) : FlowCollector<Any> {

    /**
     * The casts are unchecked. A value of the wrong shape for the chosen mode fails only when the
     * value is used, not at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {


        when (mode) {
            0 -> {
                // Mapping is applied lazily to each page item through PagingData.map. The emitted
                // value is the new PagingData, not the mapped items.
                collector.emit((value as PagingData<Any>).map(
                    mappers.buyerTradeRequestTransform

                ))
            }
            else -> {

                (value as Resource<CreateBuyerTradeRequestNetworkResponse>
                        ).let {

                    // Each wrapped value is translated to the domain type, with one emission for
                    // every input. The exception is kept, the loading flag is passed through, and
                    // the success payload is mapped by tradeRequestMapper.
                    when (it) {
                        is Resource.Error -> {
                            collector.emit(Resource.Error(it.exception))

                        }
                        is Resource.LoadingState -> {
                            collector.emit(Resource.LoadingState(it.isLoading))
                        }
                        is Resource.Success -> {
                            with(mappers.tradeRequestMapper) {
                                collector.emit(
                                    Resource.Success<CreateBuyerTradeRequestResponse>(
                                        mapToDomainModel(it.data)
                                    )
                                )
                            }


                        }
                    }
                }

            }
        }

    }

}
