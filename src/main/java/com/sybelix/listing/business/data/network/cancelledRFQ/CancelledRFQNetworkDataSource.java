package com.sybelix.listing.business.data.network.cancelledRFQ;

/**
 * Marker interface with no members; callers need the implementation type to reach any calls.
 */
public interface CancelledRFQNetworkDataSource {
}
