package com.sybelix.listing.business.data.network.likeproducts;

/**
 * Empty marker interface.
 */
public interface LikeProductsNetworkDataSource {
}
