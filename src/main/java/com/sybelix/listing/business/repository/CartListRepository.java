/*
 * Forwards cart listing and checkout requests to CartListNetworkDataSource and returns its flows
 * without wrapping or mapping them.
 */
package com.sybelix.listing.business.repository;

import app.model.checkout.CheckOutCartListingSubmitRequest;
import com.sybelix.listing.business.data.network.cartList.CartListNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CartListRepository {
    public final CartListNetworkDataSource api;

    public CartListRepository(CartListNetworkDataSource cartListNetworkDataSource) {
        this.api = cartListNetworkDataSource;
    }

    public final Flow cartList(String token) {
        // The cart list is read through the source method named addToCart, passing only the token.
        return api.addToCart(token);
    }

    public final Flow checkOutCartListing(String token, CheckOutCartListingSubmitRequest checkOutCartListingSubmitRequest) {
        // The checkout request object is passed through as given, together with the token.
        return api.checkOutCartListing(token, checkOutCartListingSubmitRequest);
    }
}
