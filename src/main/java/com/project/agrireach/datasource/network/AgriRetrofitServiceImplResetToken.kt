/*
 * Exchanges a refresh token by wrapping it in RefreshTokenRequest and calling resetToken, with no
 * separate auth token passed. Progress reaches the collector as Loading(true), then at most one
 * Success or Error, then Loading(false); failures are emitted rather than thrown, except
 * cancellation.
 */
package com.project.agrireach.datasource.network


import com.sybelix.common.business.domain.utils.CommonUtils
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.AgriRetrofitServiceImpl
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AgriRetrofitServiceImpl.resetToken(
    refreshToken: String,
    flowCollector: FlowCollector<DataState<Any?>>
) {
    flowCollector.emit(
        DataState.Loading(true)
    )

    val result: DataState<Any?>? = try {
        val refreshTokenNetworkRequest = RefreshTokenRequest(refreshToken)
        val response = agriWebServices.resetToken(refreshTokenNetworkRequest)

        if (response.isSuccessful) {
            val data = response.body()!!
            DataState.Success(data)
        } else {
            val errorResponse = errorUtils.parseError(response)
            // If the message list has, say, two entries, only message[0] becomes the Error text;
            // an empty list gives the fixed generic message instead.
            if (errorResponse.message.isNotEmpty()) {
                val errorMessage = errorResponse.message[0]
                DataState.Error(
                    CancellationException(errorMessage)
                )
            } else {
                DataState.Error(
                    CancellationException("Something went wrong")
                )
            }
        }
    } catch (e: Exception) {
        // Rethrowing here keeps coroutine cancellation from being turned into an Error emission.
        if (e is CancellationException) throw e
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            DataState.Error(
                CancellationException(CommonUtils.getErrorMessage(e))
            )
        } else {
            null
        }
    }

    if (result != null) {
        // A null result means the exception had no readable message, so no Success or Error is
        // emitted.
        flowCollector.emit(result)
    }

    // This emit runs on the success, error-response and failure paths, so the loading state ends
    // in every case.
    flowCollector.emit(
        DataState.Loading(false)
    )
}
