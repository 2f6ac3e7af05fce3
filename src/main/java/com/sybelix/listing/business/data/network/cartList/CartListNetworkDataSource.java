package com.sybelix.listing.business.data.network.cartList;

/**
 * Empty marker interface; the cart calls are declared only on the implementation.
 */
public interface CartListNetworkDataSource {
}
