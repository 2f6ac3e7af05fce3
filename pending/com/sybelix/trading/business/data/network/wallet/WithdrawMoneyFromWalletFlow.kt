/*
 * Withdraws money from a wallet by collecting the data source's withdraw flow and emitting each
 * network result as a DataState of BaseDomain. Success keeps only success, message and statusCode,
 * with no data payload. Failure keeps the server code and body, and Error keeps only the exception
 * text, each with a fixed fallback when null.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * ------------------------------
 * WithdrawMonetFromWallet
 * ------------------------------
 */
internal suspend fun FlowCollector<DataState<BaseDomain>>.withdrawMonetFromWalletFlow(
    source: TradingNetworkWalletDataSourceImpl,
    token: String,
    request: WithdrawMoneyRequest,
) {
    // The function suspends until the upstream flow completes and emits once per upstream item, in
    // the order received.
    source.networkDataSource.withdrawMoneyFromWallet(token, request).collect { net ->
        when (net) {
            is NetworkResult.Success -> emit(
                DataState.data(
                    null,
                    BaseDomain(
                        success = net.data.success,
                        message = net.data.message,
                        statusCode = net.data.statusCode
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
