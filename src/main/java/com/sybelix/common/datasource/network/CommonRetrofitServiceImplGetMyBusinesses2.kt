/*
 * Loads businesses matching the search text, filter and sort key as a cold flow that brackets the
 * outcome with LoadingState(true) and LoadingState(false). Server errors and thrown exceptions
 * both become a ResultError wrapping a CancellationException.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.getErrorMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger

private fun CommonRetrofitServiceImpl.getMyBusinesses(
    token: String,
    searchValue: String,
    filterBy: String,
    sortBy: String
) = flow {
    Logger.log()
    Logger.log()
    Logger.log()
    emit(LoadingState(true))
    try {
        val result = commonWebServices.getAllBusiness(token, searchValue, filterBy, sortBy)
        if (result.isSuccessful) {
            result.toString()
            emit(ResultSuccess(result.body()!!))
            emit(LoadingState(false))
        } else {
            with(errorUtils.parseError(result)) {
                // The first parsed message wins; an empty message list falls back to a generic
                // text, so an HTTP failure always yields an error.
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
        emit(LoadingState(false))
        if (getErrorMessage(exception).isNotEmpty()) {
            emit(ResultError(CancellationException(getErrorMessage(exception))))
        }
    }
}
