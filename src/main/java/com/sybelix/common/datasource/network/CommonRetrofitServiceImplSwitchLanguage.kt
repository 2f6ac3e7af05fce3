/*
 * Sends a language change for the authenticated user as a cold Flow, wrapping the language string
 * in a SwitchLanguageNetworkRequest before the call. Collecting it emits LoadingState(true) and
 * then either the response body as ResultSuccess or a server message as ResultError. On the
 * success and HTTP-error paths, LoadingState(false) follows the result.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.switchLanguage.SwitchLanguageNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.switchLanguage(
    authToken: String,
    language: String
): Flow<Any> {
    return flow {
        try {
            emit(LoadingState(true))
            val networkSwitchLanguageRequest = SwitchLanguageNetworkRequest(
                language = language
            )
            networkSwitchLanguageRequest.toString()
            val networkSwitchLanguageResponse =
                commonWebServices.switchLanguage(authToken, networkSwitchLanguageRequest)

            if (networkSwitchLanguageResponse.isSuccessful) {
                val response = networkSwitchLanguageResponse.body()!!
                emit(ResultSuccess(response))
                emit(LoadingState(false))
            } else {
                // parseError turns the failed response into an APIError; index 0 of its message
                // list is read only after checking that the list is not empty.
                val errorBody: APIError = errorUtils.parseError(networkSwitchLanguageResponse)
                if (errorBody.message.isNotEmpty()) {
                    emit(ResultError(CancellationException(errorBody.message[0])))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On the exception path, LoadingState(false) comes before any error, and no
            // ResultError is emitted when getErrorMessage returns empty text.
            emit(LoadingState(false))
            if (CommonUtils.getErrorMessage(e).isNotEmpty())
                emit(ResultError(exception = CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
