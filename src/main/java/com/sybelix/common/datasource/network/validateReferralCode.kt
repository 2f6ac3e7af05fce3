/*
 * Checks a referral code as a cold flow, emitting loading, then the body's verified flag or an
 * error, then loading off.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger

fun CommonRetrofitServiceImpl.validateReferralCode(token: String, referralCode: String) = flow {
    emit(LoadingState(true))
    // The outcome is built first and emitted after the try, so a failure in a downstream collector
    // is not caught here.
    val result = try {
        val response = commonWebServices.validateReferralCode(token, referralCode)
        if (response.isSuccessful) {
            response.body()?.data.toString()
            Logger.log()
            response.body().toString()
            ResultSuccess(response.body()!!.data.verified)
        } else {
            val apiError = errorUtils.parseError(response)
            if (apiError.message.isNotEmpty()) {
                ResultError(
                    CancellationException(apiError.message[0])
                )
            } else {
                ResultError(
                    CancellationException("Something went wrong")
                )
            }
        }
    } catch (e: Exception) {
        // Coroutine cancellation is rethrown rather than turned into an error, letting the flow
        // stop.
        if (e is CancellationException) throw e
        e.printStackTrace()
        e.message
        Logger.log()
        // Any request failure ends in the same generic message; the exception's own text never
        // reaches collectors.
        emit(LoadingState(false))
        emit(
            ResultError(
                CancellationException("Something went wrong")
            )
        )
        // Returning skips the emits below, so the error path does not emit loading off twice.
        return@flow
    }

    emit(result)
    emit(LoadingState(false))
}
