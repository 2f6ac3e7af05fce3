/*
 * Wraps the packaging-type web call in a cold flow that brackets the outcome between
 * LoadingState(true) and LoadingState(false), so collectors can show progress around either a
 * Success with the response body or an Error.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun TradingRetrofitServiceImpl.getPackagingType(
    authToken: String,
): Flow<Resource<Any?>> {
    return flow {
        emit(LoadingState(true))
        try {
            webServices.getPackagingType(
                authToken
            ).apply {
                if (raw().isSuccessful) {
                    body().toString()
                    emit(Success(body()!!))
                } else {
                    with(errorUtils.parseError(this@apply)) {
                        if (message.isNotEmpty()) emit(Error(CancellationException(message[0])))
                        else emit(Error(CancellationException("Something went wrong")))
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // A thrown exception, including a null body on a successful reply failing the non-null
            // assertion, becomes an Error only when CommonUtils yields a non-empty message;
            // otherwise collectors see just the two loading states.
            if (CommonUtils.getErrorMessage(ex).isNotEmpty())
                emit(Error(CancellationException(CommonUtils.getErrorMessage(ex))))
        }
        emit(LoadingState(false))
    }
}
