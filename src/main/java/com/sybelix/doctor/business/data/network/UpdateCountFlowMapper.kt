/*
 * Forwards the states of the like-count update flow to a downstream collector, one to one and in
 * order. Errors and loading states are rebuilt unchanged. A success is turned from its network
 * response object into just the like count as a String, so downstream sees DataStateSuccess
 * holding text rather than the response model.
 */
package com.sybelix.doctor.business.data.network

import com.sybelix.doctor.datasource.network.models.LikeResponseNetwork
import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class UpdateCountFlowMapper(val downstream: FlowCollector<DataState2>,) : FlowCollector<DataState2> {

    override suspend fun emit(value: DataState2) {
        mapEvent(value)
    }

    suspend fun mapEvent(dataState: DataState2) {
        when (dataState) {
            is DataStateError -> {
                downstream.emit(
                    DataStateError(
                        error = dataState.error
                    )
                )
            }

            is LoadingState -> {
                downstream.emit(
                    LoadingState(dataState.loading
                    )
                )
            }

            is DataStateSuccess -> {

                // The success data must be a LikeResponseNetwork or the cast throws
                // ClassCastException; a likes value of 12 reaches downstream as "12".
                downstream.emit(
                    DataStateSuccess(
                        data = (dataState.data as LikeResponseNetwork).data.likes.toString()
                    )
                )
            }
        }
    }


}
