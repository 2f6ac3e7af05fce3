package com.sybelix.listing.business.data.network.receivedrfq;

/**
 * Marker type with no members, so an implementation only has to declare it.
 */
public interface ReceivedRfqDataSource {
}
