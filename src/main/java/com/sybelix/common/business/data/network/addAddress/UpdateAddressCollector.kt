/*
 * Relays each state from an update-address network flow downstream, re-emitting loading and error
 * states and mapping a success payload through the data source's responseMapper.
 */
package com.sybelix.common.business.data.network.addAddress

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

// Maps the network states of an update-address call and forwards them downstream.
class UpdateAddressCollector (val collector: FlowCollector<ViewState>, val repository: AddressNetworkDataSourceImpl):
    FlowCollector<ViewState> {

    suspend fun mapAndEmit(value: ViewState){
        // Any other ViewState subtype matches no branch and is not forwarded.
        when(value){
            is LoadingState -> collector.emit(LoadingState(value.isLoading))

            is ResultSuccess -> {
                // Update responses are decoded with the add-address response type and mapper; a
                // payload of another type makes this cast throw.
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
