package com.sybelix.listing.business.data.network;

/**
 * This is a marker type for the listing network source and declares no methods.
 */
public interface NetworkDataSource {
}
