/*
 * Uploads a multipart file to the public endpoint and reports to a flow collector: loading on,
 * then a success with the body or an error, then loading off. On a failed status the first message
 * from errorUtils is used, or a fixed text if there is none; a thrown exception emits loading off
 * before a generic error.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import logging.Logger

internal suspend fun CommonRetrofitServiceImpl.uploadFilePublicFlow(token: String, file: MultipartBody.Part, collector: FlowCollector<Any>) {
    collector.emit(LoadingState(isLoading = true))
    try {
        val uploadResponse = commonWebServices.uploadFilePublic(token, file)
        val response = uploadResponse.raw()
        val dataM = uploadResponse.body()
        if (response.isSuccessful) {
            Logger.log(dataM?.data?.url)
            collector.emit(ResultSuccess(dataM!!))
        } else {
            val errorM = errorUtils.parseError(uploadResponse)
            if (errorM.message.isNotEmpty()) {
                collector.emit(ResultError(CancellationException(errorM.message[0])))
            } else {
                collector.emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        // Reached only when nothing above threw, so here the result comes before loading is
        // cleared, while the catch clears loading first.
        collector.emit(LoadingState(isLoading = false))
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.log(e.message)
        collector.emit(LoadingState(isLoading = false))
        collector.emit(ResultError(CancellationException("unknown")))
    }
}
