/*
 * Posts a MessageSendRequest to a ticket through a cold flow, so each collection performs a new
 * send. Results reach the collector in a fixed order: one DataStateSuccess or DataStateError, then
 * LoadingState(false). Both service errors and thrown exceptions become CancellationException
 * errors.
 */
package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.doctor.datasource.network.models.MessageSendRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun sendMessageFlow(
    service: DoctorRetrofitServiceImpl,
    token : String,
    ticketId: String,
    messageSendRequest: MessageSendRequest
): Flow<DataState2> {
    return flow {
        try {
            val response = service.webServices.sendMessage(token, ticketId, messageSendRequest)
            // isSuccessful covers 2xx status codes, and any other status goes to the error branch
            // instead of throwing.
            if (response.isSuccessful) {
                emit(DataStateSuccess(response.body()!!))
            } else {
                val apiError = service.dispatcher.parseError(response)
                if (apiError.message.isEmpty().not()) {
                    emit(DataStateError(CancellationException(apiError.message.get(0))))
                } else {
                    // Fallback text used when the parsed error carries no messages.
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
