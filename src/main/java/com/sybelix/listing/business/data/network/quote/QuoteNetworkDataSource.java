/*
 * Declares a quote data source type with no members.
 */
package com.sybelix.listing.business.data.network.quote;

public interface QuoteNetworkDataSource {
}
