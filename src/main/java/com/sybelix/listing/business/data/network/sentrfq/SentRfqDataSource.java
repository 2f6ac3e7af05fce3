package com.sybelix.listing.business.data.network.sentrfq;

/**
 * Marker type with no members.
 */
public interface SentRfqDataSource {
}
