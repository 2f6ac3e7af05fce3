package com.sybelix.listing.business.data.network.cartList;

import kotlinx.coroutines.flow.Flow;
import state.Resource;
import app.model.checkout.CheckOutCartListingSubmitRequest;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface CartListNetworkDataSource {
    Flow<Resource<?>> addToCart(String token);
    Flow<Resource<?>> checkOutCartListing(String token, CheckOutCartListingSubmitRequest request);
}
