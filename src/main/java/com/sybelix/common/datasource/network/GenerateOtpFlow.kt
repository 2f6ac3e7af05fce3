/*
 * Requests a plain OTP for a mobile number through generateOtp and emits LoadingState(true), then
 * either the response body as ResultSuccess or an error as ResultError, then LoadingState(false).
 * On an exception the catch emits LoadingState(false) first. It adds a ResultError only when
 * CommonUtils gives a non-empty message.
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpRequest
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun generateOtpFlow(
    collector: FlowCollector<Any>,
    mobileNumber: String,
    commonWebServices: CommonWebServices,
    errorUtils: ErrorParser
) {
    try {
        collector.emit(LoadingState(true))
        val requestBody = GenerateOtpRequest(mobile = mobileNumber)

        val response = commonWebServices.generateOtp(requestBody)
        Objects.toString(response)
        if (response.isSuccessful) {
            // A successful response without a body makes !! throw, which lands in the catch below.
            val data = response.body()!!
            collector.emit(ResultSuccess(data))
        } else {
            val error = errorUtils.parseError(response)
            // For a failed response, the error is the first parsed message when there is one and
            // the generic text otherwise.
            if (error.message.isNotEmpty()) {
                collector.emit(ResultError(CancellationException(error.message[0])))
            } else {
                collector.emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        collector.emit(LoadingState(false))
    } catch (e: Exception) {
        collector.emit(LoadingState(false).also { e.printStackTrace() })
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            collector.emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
