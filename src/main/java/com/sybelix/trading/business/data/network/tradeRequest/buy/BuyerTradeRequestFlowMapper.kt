/*
 * Translates upstream emissions for buyer trade requests into domain types, with mode choosing
 * between two input shapes. In mode 0, each emission is taken as PagingData whose items are mapped
 * through mapRecord. Otherwise, it is taken as a Resource from a create-request call: its Success
 * payload is mapped with mapToDomainModel, while Error and loading states are rebuilt carrying
 * only the exception or flag.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import androidx.paging.PagingData
import androidx.paging.map
import app.result2.Resource
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequestResponse
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.datasource.network.models.myTrades.buy.Record

internal class BuyerTradeRequestFlowMapper(
    @JvmField val collector: FlowCollector<Any>,

    @JvmField val mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,

    // 0 maps paged trade requests; any other value maps a create-request result
    @JvmField val mode: Int

    ) : FlowCollector<Any> {

    /**
     * Both branches cast without checking, so the caller must pair mode with the matching value
     * type, or the cast throws a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {


        when (mode) {
            0 -> {
                // PagingData.map transforms items as pages are collected downstream, so the Record
                // cast and the mapRecord call run later, and an item that is not a Record throws
                // at that point rather than here.
                collector.emit((value as PagingData<Any>).map(
                    { mappers.mapRecord(it as Record) }

                ))
            }
            else -> {

                (value as Resource<CreateBuyerTradeRequestNetworkResponse>
                        ).let {

                    when (it) {
                        is Error -> {
                            collector.emit(Error(it.exception))

                        }
                        is LoadingState -> {
                            collector.emit(LoadingState(it.isLoading))
                        }
                        is Success -> {
                            with(mappers.tradeRequestMapper) {
                                collector.emit(
                                    Success<CreateBuyerTradeRequestResponse>(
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
