package com.sybelix.listing.business.data.network.cancelledRFQ.detail;

/**
 * Empty marker interface.
 */
public interface CancelledRFQDetailNetworkDataSource {
}
