/*
 * Offers address listing and deletion as cold flows. Each method captures this instance and its
 * arguments in a block passed to FlowKt.flow, so the call runs only when the flow is collected,
 * once per collection.
 */
package com.sybelix.common.business.data.network.address;

import app.mapper2.EntityMapper;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Address network data source, backed by {@code CommonRetrofitService}.
 */
public final class ListAddressNetworkDataSourceImpl implements AddressDataSource {
    public final CommonRetrofitService retrofitService;
    public final EntityMapper dataStore;

    public ListAddressNetworkDataSourceImpl(
            CommonRetrofitService retrofitService, EntityMapper dataStore) {
        this.retrofitService = retrofitService;
        this.dataStore = dataStore;
    }

    /**
     * Fetch user created address list.
     */
    public final Flow addressList(String accessToken) {
        // Takes only the token; the block gets the service and the mapper through this instance.
        ListAddressNetworkDataSourceImpl$addressList$2 block = new ListAddressNetworkDataSourceImpl$addressList$2(this, accessToken, null);
        return FlowKt.flow(block);
    }

    /**
     * Delete user created address.
     */
    public final Flow deleteAddress(String accessToken, String addressId) {
        // The token and the address id are captured as given, with no check here for null or empty
        // values.
        ListAddressNetworkDataSourceImpl$deleteAddress$2 block = new ListAddressNetworkDataSourceImpl$deleteAddress$2(this, accessToken, addressId, null);
        return FlowKt.flow(block);
    }
}
