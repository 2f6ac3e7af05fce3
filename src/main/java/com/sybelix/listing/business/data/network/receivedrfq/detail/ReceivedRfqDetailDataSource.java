package com.sybelix.listing.business.data.network.receivedrfq.detail;

/**
 * Marker type with no members.
 */
public interface ReceivedRfqDetailDataSource {
}
