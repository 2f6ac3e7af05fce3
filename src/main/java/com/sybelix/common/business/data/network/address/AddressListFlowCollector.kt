/*
 * Adapts the ViewState stream from the address-list call for a downstream collector. Each upstream
 * value goes through emit to a type switch. Errors and loading states are re-emitted as new
 * objects with the same exception or flag. A success payload is cast to AddressResponse and
 * rebuilt as an AddressBook of Address models.
 */
package com.sybelix.common.business.data.network.address

import app.data.addresses.AddressBook
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.datasource.network.models.address.AddressResponse
import kotlinx.coroutines.flow.FlowCollector

class AddressListFlowCollector(
    private val downstream: FlowCollector<ViewState>,
    private val dataSource: ListAddressNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    /**
     * Called once per upstream value; downstream emit suspends, so the upstream waits until each
     * value is handled.
     */
    override suspend fun emit(value: ViewState) {
        emitMappedResult(value)
    }

    private suspend fun emitMappedResult(d: ViewState) {
        when (d) {
            is ResultError -> downstream.emit(ResultError(d.exception))

            is LoadingState -> downstream.emit(LoadingState(d.isLoading))

            is ResultSuccess -> {
                d!!.data.toString()
                // The cast assumes every success here carries an AddressResponse; any other
                // payload throws ClassCastException out of collect.
                val r = (d!!.data as AddressResponse)
                r.data.address.toString()
                downstream.emit(
                    ResultSuccess(
                        AddressBook(
                            r.data._id,
                            r.data.address.map {
                                // Arguments are positional, so their order must match the Address
                                // constructor's parameters.
                                Address(
                                    it.label,
                                    it.district,
                                    it.addressLine1,
                                    it.addressLine2,
                                    it.city,
                                    it.state,
                                    it.pincode,
                                    it.landmark,
                                    it.defaultFlag,
                                    it._id
                                )
                            }
                        )
                    )
                )
            }
        }
    }
}
