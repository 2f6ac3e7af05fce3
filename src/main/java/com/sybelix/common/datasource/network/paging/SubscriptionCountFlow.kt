/*
 * Turns one subscription count request into a cold flow of view states: loading on, then either
 * the response body as a success or an error built from the server's first message, then loading
 * off. The catch operator handles any Exception thrown upstream by sending loading off and, when a
 * message is produced, an error state. It rethrows any other throwable.
 */
package com.sybelix.common.datasource.network.paging

import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitServiceImpl
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun CommonRetrofitServiceImpl.subscriptionCountFlow(
    authToken: String,
    businessId: String
): Flow<ViewState> =
    flow {
        run {
            // Loading on is sent before the network call, so collectors see it even when the call
            // then throws.
            emit(LoadingState(true))
            val apiResponse = commonWebServices.getSubscriptionCount(authToken, businessId)
            if (apiResponse.isSuccessful) {
                val data = apiResponse.body()!!
                emit(ResultSuccess(data))
                emit(LoadingState(false))
            } else {
                val errorResponse = errorUtils.parseError(apiResponse)
                // Only the first parsed message is shown, and an empty message list falls back to
                // a fixed text.
                if (errorResponse.message.isNotEmpty()) {
                    emit(ResultError(CancellationException(errorResponse.message[0])))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
                // In both branches loading off follows the result, so the outcome arrives before
                // the spinner is cleared.
                emit(LoadingState(false))
            }
        }
    }.catch { e ->
        if (e !is Exception) throw e
        // The catch path uses the opposite order (loading off, then the error), and an empty
        // message sends no error state.
        emit(LoadingState(false))
        val errorMessage = CommonUtils.getErrorMessage(e)
        if (errorMessage.isNotEmpty()) {
            emit(ResultError(CancellationException(errorMessage)))
        }
    }
