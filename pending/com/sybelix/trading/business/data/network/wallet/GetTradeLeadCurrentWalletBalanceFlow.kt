/*
 * Fetches a trade lead's current wallet balance and converts each network result into a DataState
 * of BaseDomain. Unlike the add and withdraw flows, success also copies the response's data field
 * into BaseDomain.data, so callers read the payload from there.
 */
package com.sybelix.trading.business.data.network.wallet

import kotlinx.coroutines.flow.FlowCollector

/**
 * ------------------------------
 * GetTradeLeadCurrentWalletBalance
 * ------------------------------
 */
internal suspend fun FlowCollector<DataState<BaseDomain>>.getTradeLeadCurrentWalletBalanceFlow(
    source: TradingNetworkWalletDataSourceImpl,
    token: String,
    tradeLeadId: String,
) {
    // Failure keeps the server code and the error body, with a fixed fallback text when the body
    // is null. Error carries no code, only the exception message or its own fallback.
    source.networkDataSource.getTradeLeadCurrentWalletBalance(token, tradeLeadId).collect { net ->
        when (net) {
            is NetworkResult.Success -> emit(
                DataState.data(
                    null,
                    BaseDomain(
                        success = net.data.success,
                        message = net.data.message,
                        statusCode = net.data.statusCode,
                        data = net.data.data
                    )
                )
            )
            is NetworkResult.Failure -> emit(
                DataState.error(
                    message = net.errorBody ?: "Something went wrong",
                    code = net.code
                )
            )
            is NetworkResult.Error -> emit(
                DataState.error(
                    message = net.exception.message ?: "Network error"
                )
            )
            NetworkResult.Loading -> emit(DataState.loading())
        }
    }
}
