/*
 * Wraps the bank-account delete call in a Flow that emits either a ResultSuccess with the response
 * body or a ResultError, each paired with LoadingState(false). Server errors are reduced to a
 * parsed message, and thrown exceptions to the text from CommonUtils.getErrorMessage.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.deleteBankAccountFlow(
    token:String,
    bankId: String
): Flow<Any> = flow {
    try {
        val response = commonWebServices.deleteBankAccount(token, bankId)
        if (response.isSuccessful) {
            // A null body makes !! throw, which sends control to the catch block below.
            emit(ResultSuccess(response.body()!!))
            emit(LoadingState(false))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                emit(ResultError(CancellationException(error.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }


    } catch (e: Exception) {
        // Here loading is cleared before the error, the reverse of the order in the non-success
        // branch.
        emit(LoadingState(false))
        val error = CommonUtils.getErrorMessage(e)
        emit(ResultError(CancellationException(error)))
    }
}
