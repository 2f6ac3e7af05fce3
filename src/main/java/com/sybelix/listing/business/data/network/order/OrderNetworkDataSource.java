package com.sybelix.listing.business.data.network.order;

/**
 * Empty marker interface.
 */
public interface OrderNetworkDataSource {
}
