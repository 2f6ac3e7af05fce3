package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/**
 * Returns a cold flow, so the messages for queryId are only fetched when the flow is collected.
 */
internal fun getMessagesByQueryIdFlow(
    service: DoctorRetrofitServiceImpl,
    token : String,
    queryId: String
): Flow<DataState2> {
    // There is no opening LoadingState(true); the collector must mark loading before collecting.
    return flow {
        try {
            val response = service.webServices.getMessagesByQueryId(token,queryId)

            // The body is typed as the generic response here. A null body throws and is handled in
            // the catch block.
            if (response.isSuccessful) {
//                success
                emit(DataStateSuccess(response.body()!!))
            } else {
//                failure
                val apiError = service.dispatcher.parseError(response)

//              the message list can be empty
                if (apiError.message.isEmpty().not()) {
//                    if there is a message take the first one
                    emit(DataStateError(CancellationException(apiError.message.get(0))))
                } else {
//                    if not message from backend add our custom message
                    emit(DataStateError(CancellationException("Something went wrong")))
                }
            }
//            tell user api event has ended
            emit(LoadingState(false))
        } catch (err: Exception) {
//            Converting Exception to readable string error
            if (CommonUtils.getErrorMessage(err).isNotEmpty()) {
//                we have an error to show to user
                emit(DataStateError(CancellationException(CommonUtils.getSilentErrorMessage(err))))
            }
//            tell user api event has ended
            emit(LoadingState(false))
        }
    }
}
