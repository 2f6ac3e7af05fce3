package com.sybelix.listing.business.data.network.catalog;

/**
 * Empty marker interface.
 */
public interface CatalogNetworkDataSource {
}
