/*
 * Wraps one create-ticket web call in a cold flow, so the request runs each time the flow is
 * collected. Each run emits one success or error result and then LoadingState(false), or only
 * LoadingState(false) when a thrown exception yields no message.
 */
package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.doctor.datasource.network.models.CreateTicketRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun createNewTicketFlow(
    service: DoctorRetrofitServiceImpl,
    token : String,
    request: CreateTicketRequest
): Flow<DataState2> {
    return flow {
        try {
            val response = service.webServices.createNewTicket(token, request)
            if (response.isSuccessful) {
                // A null body makes !! throw, and the catch below turns that into an error state.
                emit(DataStateSuccess(response.body()!!))
            } else {
                val apiError = service.dispatcher.parseError(response)
                if (apiError.message.isEmpty().not()) {
                    // Only the first server message is shown, so a list of "Ticket exists" and
                    // "Retry" gives "Ticket exists".
                    emit(DataStateError(CancellationException(apiError.message.get(0))))
                } else {
                    emit(DataStateError(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (err: Exception) {
//            Converting Exception to readable string error
            if (CommonUtils.getErrorMessage(err).isNotEmpty()) {
                emit(DataStateError(CancellationException(CommonUtils.getSilentErrorMessage(err))))
            }
            emit(LoadingState(false))
        }
    }
}
