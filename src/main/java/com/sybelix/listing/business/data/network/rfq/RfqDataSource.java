package com.sybelix.listing.business.data.network.rfq;

/**
 * Marker type with no members.
 */
public interface RfqDataSource {
}
