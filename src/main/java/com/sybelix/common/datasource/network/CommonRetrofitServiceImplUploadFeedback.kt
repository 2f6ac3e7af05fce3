/*
 * Uploads a feedback request with a token and reports progress to a flow collector: loading on,
 * then a success holding the response body or an error, then loading off. Server error text comes
 * from errorUtils, and any thrown exception becomes a generic error.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.addReview.FeedbackRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal suspend fun CommonRetrofitServiceImpl.uploadFeedbackFlow(token: String, file: FeedbackRequest, collector: FlowCollector<Any>) {
    collector.emit(LoadingState(isLoading = true))
    try {
        val uploadResponse = commonWebServices.uploadFeedback(token, file)
        val response = uploadResponse.raw()
        val dataM = uploadResponse.body()
        // Success is judged from the raw HTTP status; a null body here makes the !! throw, which
        // lands in the catch as "unknown".
        if (response.isSuccessful) {
            Logger.log(dataM.toString())
            collector.emit(ResultSuccess(dataM!!))
        } else {
            val errorM = errorUtils.parseError(uploadResponse)
            // Only the first parsed message is shown; an empty list falls back to a fixed text.
            if (errorM.message.isNotEmpty()) {
                collector.emit(ResultError(CancellationException(errorM.message[0])))
            } else {
                collector.emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        collector.emit(LoadingState(isLoading = false))
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.log(e.message)
        collector.emit(LoadingState(isLoading = false))
        collector.emit(ResultError(CancellationException("unknown")))
    }
}
