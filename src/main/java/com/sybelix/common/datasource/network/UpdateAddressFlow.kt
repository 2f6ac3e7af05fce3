/*
 * Wraps the address-update request in a cold flow that emits LoadingState(true), then a
 * ResultSuccess with the body or a ResultError, then LoadingState(false). A failed status reports
 * the first parsed server message. A thrown exception is logged and mapped to a message through
 * CommonUtils.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.addAddress.AddNewAddressNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun updateAddressFlow(
    service: CommonRetrofitServiceImpl,
    authToken: String,
    request: AddNewAddressNetworkRequest
): Flow<Any> {

    return flow {
        try {
            emit(LoadingState(true))
            val response =
                service.commonWebServices.updateAddress(authToken, request.addressDetails)

            // Success here means a 2xx status on the raw OkHttp response. If the body is null, the
            // non-null assertion throws and control passes to the catch.
            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
            } else {
                val error = service.errorUtils.parseError(response)
                if (error.message.isNotEmpty())
                    emit(ResultError(CancellationException(error.message[0])))
                else
                    emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))

        } catch (exception: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of emitting into a
            // cancelled collector.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            emit(LoadingState(false))

            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(ResultError(CancellationException(CommonUtils.getErrorMessage(exception))))
            }
        }
    }
}
