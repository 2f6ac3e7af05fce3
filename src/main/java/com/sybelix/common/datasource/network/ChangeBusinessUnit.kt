/*
 * Sends a business-unit change request with the caller's token and wraps the call in a cold flow
 * that emits progress and outcome objects typed as Any. The order is LoadingState(true), then one
 * ResultSuccess or ResultError, then LoadingState(false), so collectors must check each item's
 * type.
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

internal fun changeBusinessUnit(
    commonWebServices: CommonWebServices,
    errorUtils: ErrorParser,
    token: String,
    request: ChangeBusinessUnitRequest
) = flow<Any> {
    emit(LoadingState(true))
    try {
        val response =
            commonWebServices.changeBusinessUnits(token, request)
        Logger.log()
        // Success is judged on the raw HTTP status, 200 through 299, and any other status goes to
        // error parsing.
        if (response.raw().isSuccessful) {
            emit(ResultSuccess(response.body()!!))
        } else {
            val apiError = errorUtils.parseError(response)
            if (apiError.message.isNotEmpty()) {
                val errorString = apiError.message[0]
                emit(ResultError(CancellationException(errorString)))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        // If no message can be derived from the exception, the flow ends after LoadingState(false)
        // without any error item.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
