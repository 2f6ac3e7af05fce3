/*
 * Sends a list of IDs as a favourite update inside a cold flow, emitting LoadingState(true), then
 * ResultSuccess with the body or ResultError, then LoadingState(false).
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.addFavorite.AddFavoriteNetworkRequest
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun updateFavoriteFlow(
    idList: ArrayList<String>,
    service: CommonRetrofitServiceImpl,
    token: String
): Flow<Any> {

    return flow {
        // This is emitted before the try, so the loading flag goes out even if building the
        // request fails, and the catch still clears it.
        emit(LoadingState(true))
        try {
            val request = AddFavoriteNetworkRequest(idList)
            val response = service.commonWebServices.updateFavorite(token, request)

            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
            } else {
                val error = service.errorUtils.parseError(response)
                // Only the first parsed server message is shown. With none, the generic text is
                // used.
                if (error.message.isNotEmpty())
                    emit(ResultError(CancellationException(error.message[0])))
                else
                    emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))

        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(LoadingState(false))

            // When CommonUtils yields an empty message, the collector sees only
            // LoadingState(false) and no error.
            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(ResultError(CancellationException(CommonUtils.getErrorMessage(exception))))
            }
        }
    }
}
