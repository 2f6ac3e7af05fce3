package com.sybelix.listing.business.data.network.businessprofile;

/**
 * Marker interface with no methods; the profile call lives only on the implementation.
 */
public interface BusinessProfileNetworkDataSource {
}
