/*
 * Uploads a multipart file to the private endpoint and reports to a flow collector: loading on,
 * loading off once the call returns, then a success with the body or a generic error. A failed
 * status does not parse the error; it only logs the raw error body.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import logging.Logger

/**
 * Every path emits isLoading = false before its result, so loading does not stay set.
 */
internal suspend fun CommonRetrofitServiceImpl.uploadFilePrivateFlow(token: String, file: MultipartBody.Part, collector: FlowCollector<Any>) {
    collector.emit(LoadingState(isLoading = true))
    try {
        val uploadResponse = commonWebServices.uploadFilePrivate(token, file)
        val response = uploadResponse.raw()
        val responseBody = uploadResponse.body()
        collector.emit(LoadingState(isLoading = false))
        if (response.isSuccessful) {
            Logger.log(responseBody?.data?.url)
            collector.emit(ResultSuccess(responseBody!!))
        } else {
            // With no error body the safe call yields null, and toString() turns it into the text
            // "null" for the log.
            val errorBody = uploadResponse.errorBody()?.string().toString()
            Logger.log(errorBody)
            collector.emit(ResultError(CancellationException("unknown")))
        }
    } catch (e: Exception) {
        Logger.log(e.message)
        collector.emit(LoadingState(isLoading = false))
        collector.emit(ResultError(CancellationException("unknown")))
    }
}
