package com.sybelix.listing.business.repository;

import app.model.checkout.CheckOutCartListingSubmitRequest;
import com.sybelix.listing.business.data.network.cartList.CartListNetworkDataSource;
import kotlinx.coroutines.flow.k2_2;

/**
 * Cart listing and checkout calls.
 */
public final class CartListRepository {
    public final CartListNetworkDataSource api;

    public CartListRepository(CartListNetworkDataSource cartListNetworkDataSource) {
        this.api = cartListNetworkDataSource;
    }

    public final k2_2 cartList(String token) {
        CartListRepository$cartList$2 cartListRepository$cartList$2 = new CartListRepository$cartList$2(this,  token, null);
        return new  k2_2(cartListRepository$cartList$2);
    }

    /**
     * The checkout request object is passed on unchanged with the token.
     */
    public final k2_2 checkOutCartListing(String token, CheckOutCartListingSubmitRequest checkOutCartListingSubmitRequest) {
        CartListRepository$checkOutCartListing$2 cartListRepository$checkOutCartListing$2 = new CartListRepository$checkOutCartListing$2(this,  token, checkOutCartListingSubmitRequest, null);
        return new  k2_2(cartListRepository$checkOutCartListing$2);
    }
}
