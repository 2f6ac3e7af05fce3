package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.doctor.datasource.network.models.AllPostCardResponseNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

// get:AllAgriQueries
/**
 * business logic for getAllAgriQueries
 */
internal fun getAllAgriQueriesFlow(
    service: DoctorRetrofitServiceImpl,
    token: String,
    pageNumber: Int,
    count: Int,
    commodityFilter: String,
    searchQuery: String
): Flow<DataState2> {
    // The flow emits LoadingState(true) first, then one result state, then LoadingState(false), so
    // collectors can bracket the call.
    return flow {
//        emit loading before the call
        emit(LoadingState(true))

        try {
            // commodityFilter and searchQuery are nullable and are passed through as they are. How
            // the service treats null for them is not decided here.
            val response = service.webServices.getAllAgriQueries(
                authorization = token,
                pageNumber = pageNumber,
                count = count,
                commodityName = commodityFilter,
                searchQuery = searchQuery
            )

//            check whether the api call succeeded
            if (response.isSuccessful) {
//                a missing body throws and is caught by the catch statement
                val serviceResponse = response.body()
                serviceResponse?.data.toString()
                // Throws when the body is null. The catch block then emits an error state and
                // LoadingState(false).
                emit(DataStateSuccess(serviceResponse!!))
            } else {
//                api failure if it is failed
                val apiError = service.dispatcher.parseError(response)
                apiError.toString()
                if (apiError.message.isEmpty().not()) {
                    // Only the first server message reaches the user; the rest of the list is
                    // ignored.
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
                // The check uses getErrorMessage but the emitted text comes from
                // getSilentErrorMessage. When the check finds an empty message, no error state is
                // emitted at all.
                emit(DataStateError(CancellationException(CommonUtils.getSilentErrorMessage(err))))
            }
            emit(LoadingState(false))
        }
    }
}
