/*
 * Asks the web service about a mobile number, sending it inside a request object along with the
 * token, and streams the result as a cold flow of Any. Collectors receive LoadingState(true), then
 * ResultSuccess holding the body or a ResultError, and then LoadingState(false).
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.checkMobileNumber.CheckMobileNumberNetworkRequest
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

internal fun checkMobileNumber(
    commonWebServices: CommonWebServices,
    errorUtils: ErrorParser,
    mobileNumber: String,
    token: String
) =
    flow<Any> {
        emit(LoadingState(true))
        // Any exception thrown here, from the request or from the success branch, is handled by
        // the catch below instead of escaping the flow.
        try {
            val response =
                commonWebServices.checkMobileNumber(
                    token,
                    CheckMobileNumberNetworkRequest(mobileNumber)
                )
            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
            } else {
                val apiError = errorUtils.parseError(response)
                if (apiError.message.isNotEmpty()) {
                    val errorString = apiError.message[0]
                    emit(ResultError(CancellationException(errorString)))
                } else {
                    // Used when the parsed error has an empty message list, so the collector still
                    // receives an error item.
                    emit(ResultError(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(LoadingState(false))
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }
