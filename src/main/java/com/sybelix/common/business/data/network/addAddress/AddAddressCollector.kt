/*
 * Relays each state from an add-address network flow to a downstream collector, rebuilding loading
 * and error states and converting a success payload with the data source's responseMapper before
 * emitting it.
 */
package com.sybelix.common.business.data.network.addAddress

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

// Maps the network states of an add-address call and forwards them downstream.
class AddAddressCollector (val collector: FlowCollector<ViewState>, val repository: AddressNetworkDataSourceImpl):
    FlowCollector<ViewState> {

    suspend fun mapAndEmit(value: ViewState){
        when(value){
            is LoadingState -> collector.emit(LoadingState(value.isLoading))

            is ResultSuccess -> {
                // Success data must be an AddAddressNetworkResponse; any other payload makes this
                // cast throw a ClassCastException instead of emitting.
                val entity = repository.responseMapper.mapAddAddress(value.data as AddAddressNetworkResponse)
                collector.emit(ResultSuccess(entity))
            }

            is ResultError -> collector.emit(ResultError(value.exception))
        }

    }
    override suspend fun emit(value: ViewState){
        mapAndEmit(value)

    }

}
