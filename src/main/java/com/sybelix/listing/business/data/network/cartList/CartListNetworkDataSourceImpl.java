/*
 * Forwards the two cart calls to their own Kotlin flow builders, handing over this instance with
 * the caller's arguments. The network callback and listing mapper are kept in public fields.
 */
package com.sybelix.listing.business.data.network.cartList;

import app.listing.mapper.ListingMapper;

import app.model.checkout.CheckOutCartListingSubmitRequest;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CartListNetworkDataSourceImpl implements CartListNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final ListingMapper listingMapper;



    public CartListNetworkDataSourceImpl(NetworkCallback networkCallback,
                                         ListingMapper listingMapper) {

        this.networkCallback = networkCallback;
        this.listingMapper = listingMapper;

    }


    /**
     * The request object is handed to the builder as given.
     */
    public Flow checkOutCartListing(String accessToken, CheckOutCartListingSubmitRequest request) {

        return CheckOutCartListingFlowKt.checkOutCartListingFlow(this, accessToken, request);
    }

    /**
     * The interface names this argument a token, and it is passed along unchanged.
     */
    public Flow addToCart(String id) {
        return AddToCartFlowKt.addToCartFlow(this, id);
    }

}
