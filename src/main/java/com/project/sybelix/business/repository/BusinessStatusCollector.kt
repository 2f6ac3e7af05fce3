/*
 * Forwards business-status states to a wrapped downstream collector. emit delegates to emitState,
 * which rebuilds each state.
 */
package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse
import kotlinx.coroutines.flow.FlowCollector

class BusinessStatusCollector(val downstream: FlowCollector<DataState<BusinessStatusResponse?>>) : FlowCollector<DataState<BusinessStatusResponse?>> {

    suspend fun emitState(state: DataState<BusinessStatusResponse?>) {
        // Only three kinds are matched. The exception, loading value or data of the incoming state
        // is copied into a new state of the same kind and emitted.
        when (state) {
            is DataState.Error -> downstream.emit(DataState.Error(state.exception))
            is DataState.Loading -> downstream.emit(DataState.Loading(state.loading))
            is DataState.Success -> downstream.emit(DataState.Success(state.data))
        }
    }

    override suspend fun emit(value: DataState<BusinessStatusResponse?>) {
        emitState(value)
    }


}
