package com.sybelix.listing.business.data.network.cartList;

import app.listing.mapper.ListingMapper;

import app.model.checkout.CheckOutCartListingSubmitRequest;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

/**
 * Cart calls return cold flows, so each collection sends its own request again.
 */
public final class CartListNetworkDataSourceImpl implements CartListNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final ListingMapper listingMapper;



    public CartListNetworkDataSourceImpl(NetworkCallback networkCallback,
                                         ListingMapper listingMapper) {

        this.networkCallback = networkCallback;
        this.listingMapper = listingMapper;

    }


    /**
     * The request object is passed ahead of this, matching the block's constructor order.
     */
    public k2_2 checkOutCartListing(String accessToken, CheckOutCartListingSubmitRequest request) {

        return new k2_2(new CartListNetworkDataSourceImpl$checkOutCartListing$2(request, this, accessToken,  null));
    }

    /**
     * Takes no access token, unlike the other calls in this class.
     */
    public k2_2 addToCart(String id) {
        return new k2_2(new CartListNetworkDataSourceImpl$addToCart$2(this,  id, null));
    }

}
