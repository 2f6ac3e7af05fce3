/*
 * Exposes the platform-fee invoice download for a trade as a flow of Result values.
 */
package com.sybelix.trading.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MyTradeRepository.downloadPlatformFeeInvoice(
    authToken: String,
    tradeId: String,
    businessID: String
): Flow<Result> = flow {
    // Runs only when collected; each response becomes one Result forwarding success, error and
    // loading to it.
    myTradesApi.downloadPlatformFeeInvoice(authToken, tradeId, businessID).collect { response ->
        emit(
            Result(
                success = { data -> response.success(data) },
                error = { message, code -> response.error(message, code) },
                loading = { showLoader -> response.loading(showLoader) }
            )
        )
    }
}
