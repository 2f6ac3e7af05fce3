/*
 * Relays ad-listing upload states from an upstream flow to a wrapped downstream collector: the
 * upstream collect calls emit, which hands each value to emitState, which emits a rebuilt state.
 */
package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.adListing.AdListingResponse
import kotlinx.coroutines.flow.FlowCollector

class AdListingUploadCollector(val downstream: FlowCollector<DataState<AdListingResponse?>>) : FlowCollector<DataState<AdListingResponse?>> {

    suspend fun emitState(state: DataState<AdListingResponse?>) {
        // Each branch builds a new state of the same kind that carries only the incoming
        // exception, loading value or data.
        when (state) {
            is DataState.Error -> downstream.emit(DataState.Error(state.exception))
            is DataState.Loading -> downstream.emit(DataState.Loading(state.loading))
            is DataState.Success -> downstream.emit(DataState.Success(state.data))
        }
    }

    override suspend fun emit(value: DataState<AdListingResponse?>) {
        emitState(value)
    }


}
