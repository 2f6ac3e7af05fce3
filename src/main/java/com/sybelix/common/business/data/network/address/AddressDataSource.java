package com.sybelix.common.business.data.network.address;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;

/**
 * Fetch user created address list interface.
 */
public interface AddressDataSource {
    Flow<ViewState> addressList(String token);

    Flow<ViewState> deleteAddress(String authToken, String id);
}
