/*
 * Adapts a downstream collector so that each state emitted into it is rebuilt as a new
 * DataStateError, DataStateLoading or DataStateSuccess with the same payload before being passed
 * on. Each upstream value produces exactly one downstream emission, in the same order.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper to apply map like operator and map DataState types.
 */
class ResultMappingCollector(
    val collector: FlowCollector<DataStateReferAndReward>
) : FlowCollector<DataStateReferAndReward> {

    /**
     * Delegates straight to mapAndEmit, which callers can also call directly.
     */
    override suspend fun emit(value: DataStateReferAndReward) {
        mapAndEmit(value)
    }

    // Re-wrap each state and pass it on to the downstream collector
    suspend fun mapAndEmit(value: DataStateReferAndReward) {
        // The when has no else branch, so it compiles only while DataStateReferAndReward has
        // exactly these three subtypes. Adding a subtype requires a new branch here.
        val result: DataStateReferAndReward  = when (value) {
            is DataStateError -> {
                DataStateError(value.exception)
            }
            is DataStateLoading -> {
                DataStateLoading(value.isLoading)
            }
            is DataStateSuccess -> {
                DataStateSuccess(value.data)
            }
        }
        collector.emit(result)
    }
}
