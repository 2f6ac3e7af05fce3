package com.sybelix.listing.business.data.network.catalog;

import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface CatalogNetworkDataSource {
    Flow<Resource<?>> getCatalogList(String token, boolean isFromOnboarding);
}
