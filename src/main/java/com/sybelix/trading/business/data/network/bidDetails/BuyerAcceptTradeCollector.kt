/*
 * Forwards the outcome of a buyer trade-accept request to a downstream collector as a domain
 * AcceptBuyerTradeResponse. Error and LoadingState are re-wrapped with the same exception or flag.
 * A Success copies status, message and statusCode directly, because the network response is a
 * single flat object.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.tradeRequestAcceptBuy.AcceptBuyerTradeResponse
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeResponseNetwork
import kotlinx.coroutines.flow.FlowCollector

class BuyerAcceptTradeCollector (
    private val downstream: FlowCollector<Resource<AcceptBuyerTradeResponse>>,
    private val mappers : BidDetailsNetworkDataSourceImpl
): FlowCollector<Resource<AcceptBuyerTradeResponseNetwork>>{
    override suspend fun emit(value: Resource<AcceptBuyerTradeResponseNetwork>) {

        when(value){
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is Success -> {

                val acceptBuyerTradeMapper = mappers.tradeMapper
                // The whole response object is read here, not a data list, so no index lookup can
                // fail on an empty list.
                val buyerTradeData = value.data

                fun mapData():AcceptBuyerTradeResponse{
                    return AcceptBuyerTradeResponse(

                        status = buyerTradeData.status,
                        message = buyerTradeData.message,
                        statusCode = buyerTradeData.statusCode
                    )
                }
                // One Success is emitted for each upstream Success, and it completes before emit
                // returns.
                downstream.emit(Success(mapData()))
            }
        }
    }
}
