/*
 * Exposes the wallet subscription call as a cold Flow: collecting it emits LoadingState(true),
 * sends the token and WalletSubscribeRequest through commonWebServices, and then emits the
 * outcome. On every path LoadingState(false) is the last value, so a collector can treat it as the
 * end of the request.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.wallet.WalletSubscribeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.subscribeToWallet(
    token: String,
    request: WalletSubscribeRequest
): Flow<Any> {
    return flow {
        emit(LoadingState(true))
        try {
            val networkSuccessLogoutResponse =
                commonWebServices.subscribeToWallet(token, request)
            if (networkSuccessLogoutResponse.isSuccessful) {
                // The success result carries the response body itself; if the body is null, the !!
                // throws a NullPointerException, which the catch below turns into a ResultError.
                val response = networkSuccessLogoutResponse.body()!!
                emit(ResultSuccess(data = response))
                emit(LoadingState(false))
            } else {
                val errorBody: APIError = errorUtils.parseError(networkSuccessLogoutResponse)
                // Only the first server message is used, and an empty message list falls back to
                // the generic text.
                if (errorBody.message.isNotEmpty()) {
                    emit(ResultError(exception = CancellationException(errorBody.message[0])))
                } else {
                    emit(ResultError(exception = CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (CommonUtils.getErrorMessage(e).isNotEmpty())
                emit(ResultError(exception = CancellationException(CommonUtils.getErrorMessage(e))))
            emit(LoadingState(false))
        }
    }
}
