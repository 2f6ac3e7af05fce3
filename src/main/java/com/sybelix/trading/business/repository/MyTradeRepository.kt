/*
 * Serves the seller's trade view, the platform fee invoice and the transaction logs as flows of
 * Resource, each read from one of the two injected data sources. The invoice passes through
 * CommodityInvoiceFlowMapper unchanged. The other two relay loading and error states and, on
 * success, forward only a non-null payload.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain.SellerTradeDetailsData
import app.logs.domain.TransactionLogsDomain
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSource
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyTradeRepository @Inject constructor(
    val tradeBuyApi: TradingNetworkBuyerTradeRequestDataSource,
    val myTradesApi: ShipmentNetworkDataSource
) {

    fun getSellerViewDetails(
        authToken: String,
        businessId: String
    ): Flow<Resource<SellerTradeDetailsData>> = flow {
        // A Success is unwrapped one level, to the data field of its payload.
        tradeBuyApi.getSellerViewDetails(authToken, businessId).collect {
            when (it) {
                is LoadingState -> emit(LoadingState(it.isLoading))
                is Error -> emit(Error(it.exception))
                is Success -> {
                    val response = it.data.data
                    // If that inner data is null, no Success is emitted, so collectors may see
                    // only loading or error states.
                    response?.let { data ->
                        emit(Success(data))
                    }
                }
            }
        }
    }

    fun downloadPlatformFeeInvoice(
        authToken: String,
        tradeId: String,
        businessID: String
    ): Flow<Resource<String>> = flow {
        // The invoice result is relayed as a String Resource with no change to its value.
        CommodityInvoiceFlowMapper(this).let {
            myTradesApi.downloadPlatformFeeInvoice(authToken, tradeId, businessID).collect(it)
        }
    }

    fun getTransactionLogs(
        authToken: String,
        businessId: String,
        tradeId: String
    ): Flow<Resource<TransactionLogsDomain>> = flow {
        myTradesApi.getTransactionLogs(authToken, businessId, tradeId).collect {
            when (it) {
                is LoadingState -> emit(LoadingState(it.isLoading))
                is Error -> emit(Error(it.exception))
                is Success -> {
                    // The source's collector has already mapped the logs (TradeResponseCollector, kind 0).
                    val response = it.data
                    // Here the payload itself is checked, not an inner field; a null payload gives
                    // no Success emission.
                    response?.let { data ->
                        emit(Success(data))
                    }
                }
            }
        }
    }

}
