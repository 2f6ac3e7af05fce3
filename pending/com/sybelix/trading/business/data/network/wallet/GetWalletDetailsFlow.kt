/*
 * Requests a business's wallet details and flattens the response into a single WalletDetailsDomain
 * inside DataState. The envelope fields success, message and statusCode sit beside businessId,
 * balance, withdrawableBalance and payables, which are taken from the nested data object. Failure,
 * error and loading are converted like the other wallet flows.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * ------------------------------
 * GetWalletDetails
 * ------------------------------
 */
internal suspend fun FlowCollector<DataState<WalletDetailsDomain>>.getWalletDetailsFlow(
    source: TradingNetworkWalletDataSourceImpl,
    token: String,
    businessID: WalletDetailsRequest,
) {
    // If the response's data object is null, all four detail fields are null while the envelope
    // fields still come through. A collector can therefore see a successful state whose balance is
    // null.
    source.networkDataSource.getWalletDetails(token, businessID).collect { net ->
        when (net) {
            is NetworkResult.Success -> emit(
                DataState.data(
                    null,
                    WalletDetailsDomain(
                        success = net.data.success,
                        message = net.data.message,
                        statusCode = net.data.statusCode,
                        businessId = net.data.data?.businessId,
                        balance = net.data.data?.balance,
                        withdrawableBalance = net.data.data?.withdrawableBalance,
                        payables = net.data.data?.payables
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
