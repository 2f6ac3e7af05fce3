/*
 * Builds a cold flow that posts a new address with an auth token and turns the reply into loading,
 * success or error states for the collector. The response handling matches the other request
 * flows: a success body, or the first parsed error message with a fixed fallback text. Each branch
 * ends with a loading end.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.addAddress.AddNewAddressNetworkRequest
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.addNewAddressFlow(
    authToken: String,
    request: AddNewAddressNetworkRequest
) = flow {
    try {
        emit(LoadingState(true))
        // Only the request's addressDetails are sent, passed by position after the token.
        val response = commonWebServices.addAddress(
            authToken,
            request.addressDetails
        )
        if (response.isSuccessful) {
            response.body()!!.also {
                emit(ResultSuccess(it))
            }
            emit(LoadingState(false))
        } else {
            // Try to convert errorbody to ApiError
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                error.message[0].also {
                    emit(ResultError(CancellationException(it)))
                }
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        CommonUtils.getErrorMessage((e)).also {
            // When getErrorMessage returns an empty string, the collector receives only the
            // loading end and no error.
            if (it.isNotEmpty()) {
                emit(ResultError(CancellationException(it)))
            }
        }
    }
}
