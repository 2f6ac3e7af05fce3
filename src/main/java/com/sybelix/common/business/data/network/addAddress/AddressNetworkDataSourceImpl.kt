/*
 * Builds the service request from an AddressRequest and runs the service's add or update call
 * inside a cold flow, so nothing is sent until the returned flow is collected.
 */
package com.sybelix.common.business.data.network.addAddress

import address.AddressRequest
import app.mapper2.EntityMapper
import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressNetworkDataSourceImpl(val commonRetrofitService: CommonRetrofitService,
val requestMapper:CommonNetworkMappers, val responseMapper:EntityMapper):AddAddressDataSource{
    override fun addNewAddress(authToken:String, request: AddressRequest): Flow<ViewState>  = flow{
        val addAddress = requestMapper.toAddNewAddressRequest(request)
        // Inside flow, this is the outer collector, so mapped states go straight to the caller;
        // the data source itself is passed for its responseMapper.
        commonRetrofitService.addNewAddress(authToken,addAddress).collect(
            AddAddressCollector(this, this@AddressNetworkDataSourceImpl)
        )
    }

    override fun updateAddress(authToken:String, request: AddressRequest): Flow<ViewState> = flow {
        val updateAddress = requestMapper.toAddNewAddressRequest(request)
        commonRetrofitService.updateAddress(authToken,updateAddress).collect(
            UpdateAddressCollector(this, this@AddressNetworkDataSourceImpl))
    }


}
