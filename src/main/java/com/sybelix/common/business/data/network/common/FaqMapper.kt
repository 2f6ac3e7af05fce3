/*
 * Re-emits each state to the downstream collector, and errors and loading flags become new states
 * of the same kind.
 */
package com.sybelix.common.business.data.network.common

import com.sybelix.common.datasource.network.models.faq.FAQNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

/**
 * Collector adapter that hands on the FAQ groups of a network response, the list the FAQ screen
 * reads.
 */
class FaqMapper constructor(
    private val downstream: FlowCollector<ViewState>,
    private val repository: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        return mapResult(value)
    }

    /**
     * On success the data field of the FAQNetworkResponse is emitted as it is, with no copy into
     * another type. Any other payload type throws at the cast.
     */
    suspend fun mapResult(value: ViewState) = when (value) {
        is ResultError -> downstream.emit(
            ResultError(value.exception)
        )
        is LoadingState -> downstream.emit(
            LoadingState(value.isLoading)
        )
        is ResultSuccess -> downstream.emit(
            ResultSuccess(
                (value.data as FAQNetworkResponse).data
            )
        )
    }
}
