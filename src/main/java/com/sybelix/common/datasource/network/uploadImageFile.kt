/*
 * Wraps the image upload call in a cold flow that reports loading around it and ends in either the
 * response body or one generic error.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger

fun CommonRetrofitServiceImpl.uploadImageFile(
    token: String,
    request: ImageUploadRequest
) = flow {
    emit(LoadingState(true))
    try {
        val response = commonWebServices.uploadImage(token, request)
        // Loading ends before the result is emitted.
        emit(LoadingState(false))
        if (response.isSuccessful) {
            Logger.log()
            // A null body throws here and lands in the catch, which emits LoadingState(false) a
            // second time.
            emit(ResultSuccess(response.body()!!))
        } else {
            response.errorBody()?.string()
            Logger.log()
            emit(ResultError(CancellationException("unknown")))
        }
    } catch (e: Exception) {
        e.message
        Logger.log()
        emit(LoadingState(false))
        emit(ResultError(CancellationException("unknown")))
    }
}
