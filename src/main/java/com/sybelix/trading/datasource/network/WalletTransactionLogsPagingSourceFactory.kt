/*
 * Implements Function0 so it can serve as a no-argument paging-source factory. Each invocation
 * builds a WalletTransactionLogsPagingSource from the owning service's webServices and errorUtils,
 * together with the stored token and businessId.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletRecordNetworkData
import com.sybelix.trading.datasource.network.pagging.WalletTransactionLogsPagingSource

internal class WalletTransactionLogsPagingSourceFactory(
    private val outer: TradingRetrofitServiceImpl,
    private val authToken: String,
    private val businessId: String
): Function0<PagingSource<Int, WalletRecordNetworkData>>{
    /**
     * A new instance is returned on every call because the Paging library cannot reuse a
     * PagingSource once it has been invalidated.
     */
    override fun invoke(): PagingSource<Int, WalletRecordNetworkData> = WalletTransactionLogsPagingSource(
        tradingWebServices = outer.webServices,
        token = authToken,
        errorUtils = outer.errorUtils,
        businessID = businessId
    )
}
