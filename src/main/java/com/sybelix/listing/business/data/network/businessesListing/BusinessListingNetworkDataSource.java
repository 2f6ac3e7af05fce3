/*
 * Declares a listing data source type with no members.
 */
package com.sybelix.listing.business.data.network.businessesListing;

public interface BusinessListingNetworkDataSource {
}
