/*
 * Removes a commodity from favorites through a Flow that starts with LoadingState(true), then
 * emits the outcome and LoadingState(false). The commodity id is wrapped in a
 * DeleteFavoriteNetworkRequest and sent with the access token. Failures reach the collector as
 * ResultError values wrapping a CancellationException, not as thrown exceptions.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.addFavorite.DeleteFavoriteNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.deleteFavoriteFlow(
    commodityId: String,
    token: String
): Flow<Any> = flow {
    emit(LoadingState(true))

    try {
        val request = DeleteFavoriteNetworkRequest(
            commodityId = commodityId
        )

        val response = commonWebServices.deleteFavorite(accessToken = token, addFavoriteNetworkRequest = request)

        if (response.isSuccessful) {
            emit(ResultSuccess(response.body()!!))
            emit(LoadingState(false))
        } else {
            val error = errorUtils.parseError(response)
            // Only the first parsed message is shown; an empty message list falls back to the
            // generic text.
            if (error.message.isNotEmpty()) {
                emit(ResultError(CancellationException(error.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        // When the derived message is empty, the collector receives only LoadingState(false) and
        // no ResultError.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            val error = CommonUtils.getErrorMessage(e)
            emit(ResultError(CancellationException(error)))
        }
    }
}
