/*
 * Creates a new WalletTransactionRequestPagingSource each time it is invoked. It pairs the owning
 * service's webServices and errorUtils with the token and businessId it captured at construction.
 */
package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionRequestRecord
import com.sybelix.trading.datasource.network.pagging.WalletTransactionRequestPagingSource

internal class WalletTransactionRequestPagingSourceFactory(
    private val outer: TradingRetrofitServiceImpl,
    private val authToken: String,
    private val businessId: String
): Function0<PagingSource<Int, WalletTransactionRequestRecord>> {
    override fun invoke(): PagingSource<Int, WalletTransactionRequestRecord> {
        // The arguments are positional here: web services, token, error utils, then businessId. A
        // fresh source is built on every call because the Paging library will not reuse an
        // invalidated PagingSource.
        var definedPagingSource =  WalletTransactionRequestPagingSource(outer.webServices, authToken, outer.errorUtils, businessId)
        return definedPagingSource
    }
}
