/*
 * Wraps the re-invite call as a cold Flow that does its work only when collected. It emits
 * LoadingState(true), calls commonWebServices.reInvite with the token and mobile number, then
 * emits a ResultSuccess or ResultError along with LoadingState(false). A successful response
 * yields only the value true, not the response body. An HTTP failure becomes an error message
 * through errorUtils.parseError.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.reInvite(token: String, mobile: String): Flow<Any> {
    return flow {
        Logger.log()
        emit(LoadingState(true))
        try {
            val networkLoginResponse = commonWebServices.reInvite(token, mobile)

            Logger.log()
            Logger.log()
            if (networkLoginResponse.isSuccessful) {
                val response = true
                networkLoginResponse.body().toString()
                emit(ResultSuccess(response))
                emit(LoadingState(false))
            } else {
                val errorBody: APIError = errorUtils.parseError(networkLoginResponse)
                if (errorBody.message.isNotEmpty()) {
                    emit(ResultError(exception = CancellationException(errorBody.message[0])))
                } else {
                    emit(ResultError(exception = CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        }catch (e:Exception){
            e.printStackTrace()
            emit(LoadingState(false))
            // If an exception is thrown, LoadingState(false) is emitted first, and a ResultError
            // follows only when CommonUtils.getErrorMessage returns non-empty text, so a collector
            // may see no error at all.
            if (CommonUtils.getErrorMessage(e).isNotEmpty())
                emit(ResultError(exception = CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
