/*
 * Fetches a PDF by URL as a Flow bracketed by loading states, and emits the call's return value
 * unchanged as the success payload.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.downloadPdfFlow(
    pdfUrl: String
): Flow<Any> = flow {
    try {
        emit(LoadingState(true))
        // On success loading is cleared and the response is emitted as a ResultSuccess.
        val response = commonWebServices.downloadPdf(pdfUrl)
        emit(LoadingState(false))
        emit(ResultSuccess(response))
    } catch (e: Exception) {
        // Any thrown exception is reported with the fixed message "unknown", and its details are
        // dropped.
        emit(LoadingState(false))
        emit(ResultError(CancellationException("unknown")))
    }
}
