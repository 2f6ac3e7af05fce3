package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.downloadPdfFlow(
    pdfUrl: String
): Flow<Any> = flow {
    try {
        emit(LoadingState(true))
        // The response is discarded and no ResultSuccess or LoadingState(false) follows, so on
        // success loading is never cleared.
        commonWebServices.downloadPdf(pdfUrl)
    } catch (e: Exception) {
        emit(LoadingState(false))
        emit(ResultError(CancellationException("unknown")))
    }
}
