/*
 * Runs the delete request for the given id, which may be null, as a cold flow. The whole response
 * body is emitted as ResultSuccess. Otherwise a ResultError carries the first parsed API error
 * message, or a generic text if the list is empty. LoadingState(false) follows either way, but no
 * LoadingState(true) is ever sent.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow

fun deleteListFlow(
    service: CommonRetrofitServiceImpl,
    token: String,
    id: String?
) = flow {
    try {
        val response = service.commonWebServices.getDeleteList(token, id)
        if (response.isSuccessful) {
            val resultObj = response.body()
            Objects.toString(resultObj)

            emit(ResultSuccess(resultObj!!))
        } else {
            val mAPIError: APIError = service.errorUtils.parseError(response)
            if (mAPIError.message.isNotEmpty()) emit(ResultError(CancellationException(mAPIError.message[0]))) else emit(
                ResultError(CancellationException("Something went wrong"))
            )
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        // On this path the loading flag is cleared before any error, the reverse of the order in
        // the try block.
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) emit(
            ResultError(
                CancellationException(CommonUtils.getErrorMessage(e))
            )
        )
    }
}
