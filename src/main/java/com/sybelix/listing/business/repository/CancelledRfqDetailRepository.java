/*
 * Passes cancelled-RFQ detail lookups straight to its network data source and returns the source's
 * flow unchanged.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.cancelledRFQ.detail.CancelledRFQDetailNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CancelledRfqDetailRepository {
    public final CancelledRFQDetailNetworkDataSource api;

    public CancelledRfqDetailRepository(CancelledRFQDetailNetworkDataSource cancelledRFQDetailNetworkDataSource) {
        this.api = cancelledRFQDetailNetworkDataSource;
    }

    public final Flow getCancelledRfqDetail(String businessId, String rfqId, String userId) {

        // No token is passed here, unlike most other calls; the three ids go through in the order
        // the caller gave them.
        return api.getCancelledRfqDetail(businessId, rfqId, userId);
    }
}
