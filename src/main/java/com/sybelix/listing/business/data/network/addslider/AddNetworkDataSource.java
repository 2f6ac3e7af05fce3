package com.sybelix.listing.business.data.network.addslider;

/**
 * This is a marker type for the ad slider source and declares no methods.
 */
public interface AddNetworkDataSource {
}
