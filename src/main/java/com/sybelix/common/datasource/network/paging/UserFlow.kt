/*
 * Turns a current-user request into view states. Only loading on and the exception path emit
 * directly. The response branches first collect their states into a local list, which is replayed
 * in order after the try block ends. Because of this, a collector sees loading on, then either the
 * catch block's states or the buffered result followed by loading off.
 */
package com.sybelix.common.datasource.network.paging

import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitServiceImpl
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun CommonRetrofitServiceImpl.userFlow(
    authToken: String
): Flow<ViewState> =
    flow {
        emit(LoadingState(true))
        // Buffering keeps the replayed emits outside the try, so an exception raised while they
        // are delivered is not caught here and turned into an error state.
        val states = mutableListOf<ViewState>()
        try {
            val apiResponse = commonWebServices.getUserDetails(authToken)
            val data = apiResponse.body()
            if (apiResponse.isSuccessful ) {
                data?.data.toString()
                states.add(ResultSuccess(data!!))
                states.add(LoadingState(false))
            } else {
                val errorResponse = errorUtils.parseError(apiResponse)
                if (errorResponse.message.isNotEmpty()) {
                    // The first server message is used, with the fixed text as a fallback when the
                    // list is empty.
                    states.add(ResultError(exception = CancellationException(errorResponse.message[0])))
                } else {
                    states.add(ResultError(exception = CancellationException("Something went wrong")))
                }
                states.add(LoadingState(false))
            }
        } catch (e: Exception) {
            emit(LoadingState(false))
            val errorMessage = CommonUtils.getErrorMessage(e)
            // With an empty derived message, only loading off is sent.
            if (errorMessage.isNotEmpty()) {
                emit(ResultError(exception = CancellationException(errorMessage)))
            }
        }
        // On the exception path nothing has been added to the list before the throw, so nothing is
        // replayed. On either response branch exactly two states are replayed.
        states.forEach { emit(it) }
    }
