/*
 * Runs the GSTIN company-details lookup for the given request and emits LoadingState(true). It
 * then emits either the body as ResultSuccess or a ResultError whose message is always the fixed
 * text "unknown".
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.companyDetailsGstIn.GSTInVerifyNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits loading, success or error states for the company details (GSTIN) request
 */
private suspend fun FlowCollector<Any>.getCompanyDetailsGstInFlow(
    impl: CommonRetrofitServiceImpl,
    authToken: String,
    request: GSTInVerifyNetworkRequest
) {
    emit(LoadingState(true))
    try {
        val response: Response<*> =
            impl.commonWebServices.getCompanyDetailsGstIn(authToken, request)
        if (response.raw().isSuccessful) {
            emit(ResultSuccess(response.body()!!))
            emit(LoadingState(false))
        } else {
            // On failure the loading flag is cleared before the error is emitted. Neither the
            // error body nor any exception message is inspected, so every failure looks the same
            // to the collector.
            emit(LoadingState(false))
            emit(ResultError(CancellationException("unknown")))
        }
    } catch (e: Exception) {
        emit(LoadingState(false))
        emit(ResultError(CancellationException("unknown")))
    }
}
