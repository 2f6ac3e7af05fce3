/*
 * Loads a business's wallet transaction requests and converts the paged response into a PagingList
 * of WalletTransactionRequestDomain wrapped in DataState. Each record is mapped with
 * toWalletTransactionRequestDomain. It mirrors the transaction-logs flow and differs only in the
 * endpoint called and the record mapper.
 */
package com.sybelix.trading.business.data.network.wallet

import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * ------------------------------
 * GetWalletTransactionRequest
 * ------------------------------
 */
internal suspend fun FlowCollector<DataState<PagingList<WalletTransactionRequestDomain>>>.getWalletTransactionRequestFlow(
    source: TradingNetworkWalletDataSourceImpl,
    token: String,
    businessId: String,
) {
    // With no page object, the list is empty and both counters read 0. Null records map to null
    // entries instead of being removed, so the list size equals the number of records sent: three
    // records with one null give three entries.
    source.networkDataSource.getWalletTransactionRequest(token, businessId).collect { net ->
        when (net) {
            is NetworkResult.Success -> emit(
                DataState.data(
                    null,
                    PagingList(
                        list = net.data.data?.data.orEmpty().map { dto -> dto?.toWalletTransactionRequestDomain() },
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
