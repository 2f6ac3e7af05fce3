/*
 * Loads a business's wallet transaction logs and turns the paged network response into a
 * PagingList of WalletTransactionLogsDomain wrapped in DataState. Each record is converted with
 * toTransactionLogsDomain. Failure, error and loading are translated the same way as in the other
 * wallet flows.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * ------------------------------
 * GetTransactionLogs
 * ------------------------------
 */
internal suspend fun FlowCollector<DataState<PagingList<WalletTransactionLogsDomain>>>.getTransactionLogsFlow(
    source: TradingNetworkWalletDataSourceImpl,
    token: String,
    businessId: String,
) {
    // A missing page object gives an empty list, currentPage 0, totalCount 0 and a null
    // nextPageUrl. Null records stay in the list as null entries rather than being dropped: for
    // example, two records with one null give a two-item list.
    source.networkDataSource.getWalletTransactionLogs(token, businessId).collect { net ->
        when (net) {
            is NetworkResult.Success -> emit(
                DataState.data(
                    null,
                    PagingList(
                        list = net.data.data?.data.orEmpty().map { dto -> dto?.toTransactionLogsDomain() },
                        currentPage = net.data.data?.currentPage ?: 0,
                        totalCount = net.data.data?.total ?: 0,
                        nextPageUrl = net.data.data?.nextPageUrl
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
