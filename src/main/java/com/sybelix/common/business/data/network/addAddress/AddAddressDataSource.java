/*
 * Declares adding and updating an address; both take a token and an AddressRequest and return a
 * ViewState flow.
 */
package com.sybelix.common.business.data.network.addAddress;

import address.AddressRequest;
import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;

/**
 * Add address interface.
 */
public interface AddAddressDataSource {
    Flow<ViewState> addNewAddress(String authToken, AddressRequest request);

    Flow<ViewState> updateAddress(String authToken, AddressRequest request);
}
