/*
 * Fetches a member profile by id as a cold flow with the same order as its sibling calls:
 * LoadingState(true) first, then ResultSuccess or ResultError, and LoadingState(false) to close.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.getErrorMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow

private fun CommonRetrofitServiceImpl.getMemberDetails(token: String, id: String) = flow {
    emit(LoadingState(true))
    try {
        val result = commonWebServices.getMemberProfile(token, id)
        if (result.isSuccessful) {
            // A null body makes the !! throw, which the catch below turns into a loading end plus
            // an optional error.
            emit(ResultSuccess(result.body()!!))
            emit(LoadingState(false))
        } else {
            with(errorUtils.parseError(result)) {
                if (message.isNotEmpty()) {
                    emit(ResultError(CancellationException(message.get(0))))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        // On this path loading ends before the error is emitted, the reverse of the HTTP-failure
        // branch.
        emit(LoadingState(false))
        if (getErrorMessage(exception).isNotEmpty()) {
            emit(ResultError(CancellationException(getErrorMessage(exception))))
        }
    }
}
