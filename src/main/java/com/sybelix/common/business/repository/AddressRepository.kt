/*
 * Exposes address network calls as cold flows, so the data source is called, with the given token,
 * only when a caller collects and again on each collection.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.address.AddressDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.result.ViewState

class AddressRepository(private val addressNetworkDataSource: AddressDataSource) {

    fun addressList(token: String) = flow{
        return@flow emitAll(
            addressNetworkDataSource.addressList(token)
        )
    }

    fun deleteAddress(token: String, id: String): Flow<ViewState> = flow{
        // Here this is the builder's own collector, so DeleteAddressFlowCollector emits straight
        // into the returned flow.
        return@flow addressNetworkDataSource.deleteAddress(token, id).collect(
            DeleteAddressFlowCollector(this)
        )

    }


}
