/*
 * Turns a terms-and-conditions request into view states in the same order as the subscription
 * count flow: loading on, then the body or a parsed error, then loading off. Here the try/catch
 * sits inside the flow builder instead of using the catch operator. On an exception this flow
 * always sends an error state, even when the derived message is empty.
 */
package com.sybelix.common.datasource.network.paging

import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitServiceImpl
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun CommonRetrofitServiceImpl.termsAndConditionFlow(
    authToken: String,
    userId: String
): Flow<ViewState> =
    flow {
        // This emit sits outside the try, so loading on is sent before any failure can be caught.
        emit(LoadingState(true))
        try {
            val apiResponse = commonWebServices.getTermsAndCondition(authToken, userId)
            // The body is read before the success check, and on a failure response only the error
            // parser's result is used.
            val data = apiResponse.body()
            if (apiResponse.isSuccessful ) {
                data.toString()
                emit(ResultSuccess(data!!))
                emit(LoadingState(false))
            } else {
                val errorResponse = errorUtils.parseError(apiResponse)
                if (errorResponse.message.isNotEmpty()) {
                    // The first server message is preferred, with the fixed text used when the
                    // list is empty.
                    emit(ResultError(exception = CancellationException(errorResponse.message[0])))
                } else {
                    emit(ResultError(exception = CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (e: Exception) {
            // Loading off is sent before the error here, the reverse of the response branches.
            emit(LoadingState(false))
            val errorMessage = CommonUtils.getErrorMessage(e)
            emit(ResultError(exception = CancellationException(errorMessage)))
        }
    }
