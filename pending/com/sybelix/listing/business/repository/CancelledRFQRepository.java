package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.cancelledRFQ.CancelledRFQNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Cancelled RFQ list and its filter options.
 */
public final class CancelledRFQRepository {

    public final CancelledRFQNetworkDataSource api;

    public CancelledRFQRepository(CancelledRFQNetworkDataSource cancelledRFQNetworkDataSource) {
        this.api = cancelledRFQNetworkDataSource;
    }

    public final Flow getRFQCancelledList(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize) {
        // Argument order differs from the signature: the coordinates follow the token.
        CancelledRFQRepository$getRFQCancelledList$2 cancelledRFQRepository$getRFQCancelledList$2 = new CancelledRFQRepository$getRFQCancelledList$2(this,  token, latitude, longitude, businessId, searchText, page, pageSize, null);
        return FlowKt.flow(cancelledRFQRepository$getRFQCancelledList$2);
    }

    public final Flow getRfqFilterData(String businessId, String token, String userId) {

        // Always requests the "Cancelled" filter set, with businessId before token.
        CancelledRFQRepository$getRfqFilterData$2 cancelledRFQRepository$getRfqFilterData$2 = new CancelledRFQRepository$getRfqFilterData$2(this,  businessId, token,
                userId, "Cancelled", null);
        return FlowKt.flow(cancelledRFQRepository$getRfqFilterData$2);
    }
}
