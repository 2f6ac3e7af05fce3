package com.sybelix.listing.business.data.network.createListingForm;

/**
 * Empty marker interface.
 */
public interface CreateListingFormNetworkDataSource {
}
