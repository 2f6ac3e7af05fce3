package com.sybelix.listing.business.data.network.addslider;

import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface AddNetworkDataSource {
    Flow<Resource<?>> getAddList(String token);
}
