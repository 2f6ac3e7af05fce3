package com.sybelix.listing.business.data.network.sentquote;

/**
 * Marker type with no members.
 */
public interface SentQuoteDataSource {
}
