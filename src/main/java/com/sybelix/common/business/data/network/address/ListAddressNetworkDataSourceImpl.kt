/*
 * Exposes address list and delete operations as cold flows that forward the Retrofit service's
 * stream through the matching collector adapter.
 */
package com.sybelix.common.business.data.network.address

import app.mapper2.EntityMapper
import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ListAddressNetworkDataSourceImpl @Inject constructor(
        private val retrofitService : CommonRetrofitService,
        private val dataStore: EntityMapper
) : AddressDataSource {

    override fun addressList(token:String):Flow<ViewState> = flow{
        // Inside flow, this is the builder's FlowCollector and serves as the adapter's downstream;
        // the service call repeats on every collection.
        retrofitService.addressList(token).collect(AddressListFlowCollector(this, this@ListAddressNetworkDataSourceImpl))
    }

    override fun deleteAddress(authToken:String, id:String):Flow<ViewState> = flow {
        retrofitService.deleteAddress(authToken, id).collect(DeleteAddressFlowCollector(this))
    }

}
