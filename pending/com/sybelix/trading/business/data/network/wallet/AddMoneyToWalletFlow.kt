/*
 * Adds money to a wallet by collecting the data source's add-money flow and re-emitting each
 * network result as a DataState of BaseDomain. On success only the response's success flag,
 * message and status code are kept. Failures and thrown errors become error states with fallback
 * text. Loading passes straight through.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * ------------------------------
 * AddMoneyToWallet
 * ------------------------------
 */
internal suspend fun FlowCollector<DataState<BaseDomain>>.addMoneyToWalletFlow(
    source: TradingNetworkWalletDataSourceImpl,
    token: String,
    request: WalletAddMoneyRequest,
) {
    // Each upstream item is mapped and emitted in the order received, and this function returns
    // only when the upstream flow completes.
    source.networkDataSource.addMoneyToWallet(token, request).collect { net ->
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
            // Loading is matched by equality rather than by type and becomes DataState.loading().
            NetworkResult.Loading -> emit(DataState.loading())
        }
    }
}
