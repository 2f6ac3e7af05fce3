/*
 * Passes business-details states through to a wrapped downstream collector, rebuilding each Error,
 * Loading or Success state before it is emitted.
 */
package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import kotlinx.coroutines.flow.FlowCollector

class BusinessDetailsCollector(val downstream: FlowCollector<DataState<BusinessDetails?>>) : FlowCollector<DataState<BusinessDetails?>> {

    suspend fun emitState(state: DataState<BusinessDetails?>) {
        // The payload type is nullable, so a Success holding null data is passed on as a Success
        // holding null.
        when (state) {
            is DataState.Error -> downstream.emit(DataState.Error(state.exception))
            is DataState.Loading -> downstream.emit(DataState.Loading(state.loading))
            is DataState.Success -> downstream.emit(DataState.Success(state.data))
        }
    }

    override suspend fun emit(value: DataState<BusinessDetails?>) {
        emitState(value)
    }


}
