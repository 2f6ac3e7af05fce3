package com.sybelix.listing.business.data.network.allRfq;

/**
 * This is a marker type for the all-RFQ source and declares no methods.
 */
public interface AllRfqNetworkDataSource {
}
