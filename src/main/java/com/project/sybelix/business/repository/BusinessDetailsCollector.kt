package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails as Business_listingResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards states from an upstream flow to a downstream collector without filtering or reordering
 * them.
 */
class BusinessDetailsCollector(val downstream: FlowCollector<DataState<Business_listingResponse?>>) : FlowCollector<DataState<Business_listingResponse?>> {

    /**
     * Errors are re-wrapped with the same exception, so callers see the original cause.
     */
    suspend fun emitState(state: DataState<Business_listingResponse?>) {
        when (state) {
            is DataState.Error -> downstream.emit(DataState.Error(state.exception))
            is DataState.Loading -> downstream.emit(DataState.Loading(state.loading))
            is DataState.Success -> downstream.emit(DataState.Success(state.data))
        }
    }

    override suspend fun emit(value: DataState<Business_listingResponse?>) {
        emitState(value)
    }


}
