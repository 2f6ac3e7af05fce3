/*
 * Exposes adding and updating an address as cold flows of view states built on the network data
 * source. The data source method runs only when the returned flow is collected, and again on each
 * collection. New-address states pass straight through, while update states are rebuilt by
 * UpdateAddressResultMapper.
 */
package com.sybelix.common.business.repository

import address.AddressRequest
import com.sybelix.common.business.data.network.addAddress.AddAddressDataSource
import app.result.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class AddAddressRepository(
    private val addressNetworkDataSource: AddAddressDataSource,
) {
    fun addNewAddress(
        accessToken: String,
        addAddressRequest: AddressRequest,
    ): Flow<ViewState> = flow {
        emitAll(
            addressNetworkDataSource.addNewAddress(
                accessToken,
                addAddressRequest,
            )
        )
    }


    fun updateAddress(
        accessToken: String,
        addAddressRequest: AddressRequest,
    ): Flow<ViewState> = flow {
        // Passing this lets the mapper emit each rebuilt state into the outer flow, in the order
        // the data source produced them.
        addressNetworkDataSource.updateAddress(
            accessToken,
            addAddressRequest,
        ).collect(UpdateAddressResultMapper(this))
    }
}
