package com.sybelix.listing.business.data.network.sentrfq.detail;

/**
 * Marker type with no members; the detail repository holds it only as its data source reference.
 */
public interface SentRfqDetailApi {
}
