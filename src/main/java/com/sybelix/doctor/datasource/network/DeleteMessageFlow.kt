/*
 * Sends one delete-message request for a messageId through a cold flow that calls the service
 * again on every collection. The flow reports the body as success, or a server or fallback message
 * as an error, and every path ends with LoadingState(false); no LoadingState(true) is emitted
 * here.
 */
package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun deleteMessageFlow(
    service: DoctorRetrofitServiceImpl,
    token : String,
    messageId: String
): Flow<DataState2> {
    return flow {
        try {
            val response = service.webServices.deleteMessage(token, messageId)
            if (response.isSuccessful) {
                emit(DataStateSuccess(response.body()!!))
            } else {
                // The error body is parsed by the service's dispatcher, and its message list may
                // be empty.
                val apiError = service.dispatcher.parseError(response)
                if (apiError.message.isEmpty().not()) {
                    emit(DataStateError(CancellationException(apiError.message.get(0))))
                } else {
                    emit(DataStateError(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (err: Exception) {
//            Converting Exception to readable string error
            if (CommonUtils.getErrorMessage(err).isNotEmpty()) {
                // Reached only when getErrorMessage gives non-empty text; otherwise the collector
                // sees just LoadingState(false).
                emit(DataStateError(CancellationException(CommonUtils.getSilentErrorMessage(err))))
            }
            emit(LoadingState(false))
        }
    }
}
