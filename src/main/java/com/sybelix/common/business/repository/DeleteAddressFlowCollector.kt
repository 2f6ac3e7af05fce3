/*
 * Feeds ViewState values to the collector of the flow built in AddressRepository.deleteAddress,
 * rebuilding each as the same kind of state with the same exception, flag or data.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class DeleteAddressFlowCollector(
    private val downstream: FlowCollector<ViewState>
):FlowCollector<ViewState>{
    override suspend fun emit(value: ViewState) {
        return mapAndEmit(value)
    }

    private suspend fun mapAndEmit(value: ViewState) {
        // A value matching no branch emits nothing.
        when(value){
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> downstream.emit(ResultSuccess(value.data))
            is ResultError -> downstream.emit(ResultError(value.exception))
        }
    }
}
