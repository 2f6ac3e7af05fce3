/*
 * Reports only whether a delete went through. Errors and loading flags pass on as new states, and
 * any success is emitted as ResultSuccess(true) with its payload dropped.
 */
package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

/**
 * Unlike the other mappers it takes no repository, since nothing in the success data is read.
 */
class DeleteResultMapper(
    private val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        return mapResult(value)
    }


    suspend fun mapResult(value: ViewState) = when (value) {
        is ResultError -> downstream.emit(
            ResultError(value.exception)
        )
        is LoadingState -> downstream.emit(
            LoadingState(value.isLoading)
        )
        is ResultSuccess -> downstream.emit(
            ResultSuccess(true)
        )
    }
}
