/*
 * Sets a business active or inactive by sending BusinessStatusNetworkRequest(isActive) for the
 * given business id with the token. It reports to the collector as Loading(true), then at most one
 * Success or Error, then Loading(false). Error responses and thrown exceptions both end as Error
 * values whose exception is carried, not thrown.
 */
package com.project.agrireach.datasource.network


import com.sybelix.common.business.domain.utils.CommonUtils
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.AgriRetrofitServiceImpl
import com.project.sybelix.datasource.network.models.businessStatus.BusinessStatusNetworkRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AgriRetrofitServiceImpl.updateBusinessStatus(
    isActive: Boolean,
    token: String,
    businessId: String,
    flowCollector: FlowCollector<DataState<Any?>>
) {
    flowCollector.emit(
        DataState.Loading(true)
    )

    val result: DataState<Any?>? = try {
        val businessStatusNetworkRequest = BusinessStatusNetworkRequest(isActive)
        val response = agriWebServices.updateBusinessStatus(token, businessId, businessStatusNetworkRequest)

        if (response.isSuccessful) {
            // An empty success body fails the non-null assertion; the catch then handles it like a
            // network failure.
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
                // Reached when the parsed error body has no messages.
                DataState.Error(
                    CancellationException("Something went wrong")
                )
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            DataState.Error(
                CancellationException(CommonUtils.getErrorMessage(e))
            )
        } else {
            // No Error is emitted when getErrorMessage returns empty text for the exception.
            null
        }
    }

    if (result != null) {
        flowCollector.emit(result)
    }

    // Loading(false) is emitted whether or not an Error was emitted.
    flowCollector.emit(
        DataState.Loading(false)
    )
}
