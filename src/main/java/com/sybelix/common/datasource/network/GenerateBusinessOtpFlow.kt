/*
 * Requests an OTP for a business mobile number and reports the outcome to the caller's collector
 * in order: LoadingState(true), then ResultSuccess with the response body or ResultError with a
 * message, then LoadingState(false). An exception skips the rest of the try block, so the catch
 * ends loading itself before it emits any error.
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

suspend fun generateBusinessOtpFlow(
    collector: FlowCollector<Any>,
    mobileNumber: String,
    commonWebServices: CommonWebServices,
    errorUtils: ErrorParser
) {
    try {
        collector.emit(LoadingState(true))
        val requestBody = GenerateOtpRequest(mobile = mobileNumber)

        val response = commonWebServices.generateBusinessOtp(requestBody)
        Objects.toString(response)
        if (response.isSuccessful) {
            // The !! throws when a successful response has no body, and the catch then ends
            // loading and reports the error.
            val data = response.body()!!
            collector.emit(ResultSuccess(data))
        } else {
            val error = errorUtils.parseError(response)
            // Only the first parsed server message is shown, and an empty list falls back to a
            // generic text.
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
