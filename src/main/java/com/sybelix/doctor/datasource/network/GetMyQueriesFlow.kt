package com.sybelix.doctor.datasource.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.doctor.datasource.network.models.Queries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

// get:MyQueries
/**
 * business logic for getMyQueries
 */
internal fun getMyQueriesFlow(
    service: DoctorRetrofitServiceImpl,
    token: String,
    userId : String,
    pageNumber: Int,
    count: Int,
    commodityFilter: String,
    searchQuery: String
): Flow<DataState2> {
    // Order of emissions: LoadingState(true), then one success or error state, then
    // LoadingState(false).
    return flow {
//        emit loading before the call
        emit(LoadingState(true))

        try {
            // userId scopes the list to one user. Paging uses pageNumber and count, and the two
            // filters may be null.
            val response = service.webServices.getMyQueries(
                authorization = token,
                userId = userId,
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
                // Throws when the body is null; the catch block turns that into an error state
                // followed by LoadingState(false).
                emit(DataStateSuccess(serviceResponse!!))
            } else {
//                api failure if it is failed
                val apiError = service.dispatcher.parseError(response)
                apiError.toString()
                if (apiError.message.isEmpty().not()) {
                    // Uses only the first server message from the list.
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
                // The error text comes from getSilentErrorMessage, while the emptiness test uses
                // getErrorMessage. An empty result leaves only LoadingState(false).
                emit(DataStateError(CancellationException(CommonUtils.getSilentErrorMessage(err))))
            }
            emit(LoadingState(false))
        }
    }
}
