/*
 * Streams a trade's transaction logs as Results, converting each success payload.
 */
package com.sybelix.trading.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MyTradeRepository.getTransactionLogs(
    authToken: String,
    businessID: String,
    tradeId: String
): Flow<Result> = flow {
    myTradesApi.getTransactionLogs(authToken, businessID, tradeId).collect { response ->
        emit(
            Result(
                { TransactionDetailsMapper().singleTransformFromApi(it) },
                response::error, response::loading
            )
        )
    }
}
