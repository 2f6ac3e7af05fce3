/*
 * Sends a create-business request with the given auth token and reports it to the collector as
 * Loading(true), then at most one Success or Error, then Loading(false). Error responses and
 * thrown exceptions both become Error values holding a CancellationException with a message; only
 * coroutine cancellation is rethrown.
 */
package com.project.agrireach.datasource.network


import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.gson.Gson
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.AgriRetrofitServiceImpl
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AgriRetrofitServiceImpl.onBoardBusiness(
    request: CreateBusinessNetworkRequest,
    authToken: String,
    flowCollector: FlowCollector<DataState<Any?>>
) {
    // Loading(true) is emitted before the try; the try covers only the request, so a failed
    // request still ends with Loading(false).
    flowCollector.emit(
        DataState.Loading(true)
    )

    val result: DataState<Any?>? = try {
        Gson().toJson(request)
        val response = agriWebServices.createBusiness(authToken, request)
        if (response.isSuccessful) {
            // A successful response with no body makes the non-null assertion throw, which the
            // catch below handles like any other failure.
            val data = response.body()!!
            DataState.Success(data)
        } else {
            val errorResponse = errorUtils.parseError(response)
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
        // Cancellation is rethrown before the message check so it propagates instead of being
        // reported as an Error.
        if (e is CancellationException) throw e
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            DataState.Error(
                CancellationException(CommonUtils.getErrorMessage(e))
            )
        } else {
            // With no readable message the collector sees only the two Loading states.
            null
        }
    }

    if (result != null) {
        flowCollector.emit(result)
    }

    flowCollector.emit(
        DataState.Loading(false)
    )
}
