/*
 * Loads QC parameters for a variant with the same loading, result, loading-cleared sequence as the
 * other network flows here, and sends the request anew on each collection. A failure yields the
 * first parsed error message or the fixed fallback text.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun variantQcParamsFlow(
    service: CommonRetrofitServiceImpl,
    authToken: String,
    variantId: String
) = flow {
    try {
        emit(LoadingState(true))

        val commonWebServicesResponse = service.commonWebServices
            .getVariantQcParams(authToken, variantId)

        if (commonWebServicesResponse.isSuccessful) {
            emit(ResultSuccess(data = commonWebServicesResponse.body()!!))
        } else {
            val errorResponse = service.errorUtils.parseError(commonWebServicesResponse)
            if (errorResponse.message.isNotEmpty()) {
                emit(ResultError(exception = CancellationException(errorResponse.message[0])))
            } else {
                emit(ResultError(exception = CancellationException("Something went wrong")))
            }
        }

        // Reached only when nothing was thrown, so the result always comes before this emission.
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        // On the failure path loading is cleared before the error, the reverse of the normal
        // order.
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ResultError(exception = CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
