package com.sybelix.listing.business.data.network.likeproducts;

import app.media.MediaUtils;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

/**
 * Liked-products calls return cold flows, so nothing runs until collection.
 */
public final class LikeProductsNetworkDataSourceImpl implements LikeProductsNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final MediaUtils mediaUtils;



    public LikeProductsNetworkDataSourceImpl(NetworkCallback networkCallback,
                                             MediaUtils mediaUtils) {

        this.networkCallback = networkCallback;
        this.mediaUtils = mediaUtils;
    }


    /**
     * Every filter string is captured unchanged, including null.
     */
    public k2_2 getLikedProducts(String accessToken, String listingDetails, String sortBy, String listingType) {

        return new k2_2(new LikeProductsNetworkDataSourceImpl$getLikedProducts$2(this, accessToken, listingDetails, sortBy, listingType, null));
    }


}
