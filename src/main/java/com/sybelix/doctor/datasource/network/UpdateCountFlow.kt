package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

// update:updateCount
/**
 * business logic for updateCount
 */
internal fun updateCountFlow(
    service: DoctorRetrofitServiceImpl,
    token: String,
    userId: String,
    isLiked: Boolean
): Flow<DataState2> {
    // The flow emits LoadingState(true) before the request and LoadingState(false) after it, on
    // every path.
    return flow {
//        emit loading before the call
        emit(LoadingState(true))

        try {
            // isLiked is sent to the server as given. This flow does no counting of its own.
            val response = service.webServices.updateCount(
                authorization = token,
                id = userId,
                isLiked = isLiked
            )

//            check whether the api call succeeded
            if (response.isSuccessful) {
//                a missing body throws and is caught by the catch statement
                val serviceResponse = response.body()
                // A null body fails this assertion and is turned into an error state by the catch
                // block.
                emit(DataStateSuccess(serviceResponse!!))
            } else {
//                api failure if it is failed
                val apiError = service.dispatcher.parseError(response)

                if (apiError.message.isEmpty().not()) {
                    // When the server returns several messages, only the first is shown.
                    emit(DataStateError(CancellationException(apiError.message.get(0))))
                } else {
                    emit(DataStateError(CancellationException("Something went wrong")))
                }
            }
//            tell entity, that this is the end of the call
            emit(LoadingState(false))
        } catch (err: Exception) {
//            Converting Exception to readable string error
            if (CommonUtils.getErrorMessage(err).isNotEmpty()) {
                // No error state is emitted when getErrorMessage is empty, so the caller may see
                // only the end of loading.
                emit(DataStateError(CancellationException(CommonUtils.getSilentErrorMessage(err))))
            }
            emit(LoadingState(false))
        }
    }
}
