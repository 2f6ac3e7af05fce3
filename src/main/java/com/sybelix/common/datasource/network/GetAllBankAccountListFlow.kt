/*
 * Fetches the bank account list for a business by passing the token and business ID to the web
 * service, and emits LoadingState(true), then ResultSuccess with the body or ResultError with the
 * first parsed message or a generic text, then LoadingState(false).
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun getAllBankAccountListFlow(
    collector: FlowCollector<Any>,
    token: String,
    businessId: String,
    commonWebServices: CommonWebServices,
    errorUtils: ErrorParser
) {
    try {
        collector.emit(LoadingState(true))

        val response = commonWebServices.getBankAccountList(token,businessId)

        if (response.isSuccessful) {
            // A missing body makes !! throw, which is handled by the catch below.
            val data = response.body()!!
            collector.emit(ResultSuccess(data))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                collector.emit(ResultError(CancellationException(error.message[0])))
            } else {
                collector.emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        collector.emit(LoadingState(false))
    } catch (e: Exception) {
        collector.emit(LoadingState(false).also { e.printStackTrace() })
        // On an exception, getSilentErrorMessage decides whether an error is emitted at all, while
        // the emitted text comes from getErrorMessage.
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            collector.emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
