/*
 * Forwards cancelled-RFQ list and filter requests to CancelledRFQNetworkDataSource and returns its
 * flows without wrapping or mapping them.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.cancelledRFQ.CancelledRFQNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CancelledRfqRepository {

    public final CancelledRFQNetworkDataSource api;

    public CancelledRfqRepository(CancelledRFQNetworkDataSource cancelledRFQNetworkDataSource) {
        this.api = cancelledRFQNetworkDataSource;
    }

    public final Flow getRfqCancelledList(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize) {
        // All seven arguments are passed through unchanged and in the same order.
        return api.getRFQCancelledList(latitude, longitude, token, businessId, searchText, page, pageSize);
    }

    public final Flow getRfqFilterData(String businessId, String token, String userId) {

        // The argument order differs from this method's own: token comes first, then businessId
        // and userId, followed by the fixed type "Cancelled".
        return api.getRfqFilterData(token, businessId, userId, "Cancelled");
    }
}
