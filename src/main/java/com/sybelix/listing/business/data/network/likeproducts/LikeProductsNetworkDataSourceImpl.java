/*
 * Builds the liked-products flow with FlowKt.flow, whose block calls a Kotlin helper with this
 * source, the collector and the caller's arguments. The network callback and media utilities are
 * kept in public fields.
 */
package com.sybelix.listing.business.data.network.likeproducts;

import app.media.MediaUtils;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LikeProductsNetworkDataSourceImpl implements LikeProductsNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final MediaUtils mediaUtils;



    public LikeProductsNetworkDataSourceImpl(NetworkCallback networkCallback,
                                             MediaUtils mediaUtils) {

        this.networkCallback = networkCallback;
        this.mediaUtils = mediaUtils;
    }


    public Flow getLikedProducts(String accessToken, String listingDetails, String sortBy, String listingType) {

        // The helper runs anew on each collection, and its four string arguments go across by
        // position.
        return FlowKt.flow((c, k) -> LikeProductsFlowKt.collectLikedProducts(this, (kotlinx.coroutines.flow.FlowCollector) c, accessToken, listingDetails, sortBy, listingType, k));
    }


}
