package com.sybelix.listing.business.data.network.likeproducts;

import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface LikeProductsNetworkDataSource {
    Flow<Resource<?>> getLikedProducts(String token, String catalogId, String businessId, String count);
}
