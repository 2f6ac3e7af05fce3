/*
 * Forwards business-delete result states to a wrapped collector, so a flow of
 * BusinessDeleteResponse states can be collected directly into another flow builder's collector.
 */
package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.businessDelete.BusinessDeleteResponse
import kotlinx.coroutines.flow.FlowCollector

class BusinessDeleteCollector(val downstream: FlowCollector<DataState<BusinessDeleteResponse?>>) : FlowCollector<DataState<BusinessDeleteResponse?>> {

    suspend fun emitState(state: DataState<BusinessDeleteResponse?>) {
        when (state) {
            is DataState.Error -> downstream.emit(DataState.Error(state.exception))
            is DataState.Loading -> downstream.emit(DataState.Loading(state.loading))
            is DataState.Success -> downstream.emit(DataState.Success(state.data))
        }
    }

    /**
     * Collecting an upstream flow with this object sends every value here. emitState then rebuilds
     * the value and suspends until the downstream emit returns.
     */
    override suspend fun emit(value: DataState<BusinessDeleteResponse?>) {
        emitState(value)
    }


}
