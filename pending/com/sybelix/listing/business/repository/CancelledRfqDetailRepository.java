package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.cancelledRFQ.detail.CancelledRFQDetailNetworkDataSource;
import kotlinx.coroutines.flow.k2_2;

/**
 * Cancelled RFQ detail over CancelledRFQDetailNetworkDataSource.
 */
public final class CancelledRfqDetailRepository {
    public final CancelledRFQDetailNetworkDataSource api;

    public CancelledRfqDetailRepository(CancelledRFQDetailNetworkDataSource cancelledRFQDetailNetworkDataSource) {
        this.api = cancelledRFQDetailNetworkDataSource;
    }

    /**
     * Takes no token; businessId, rfqId and userId are passed in that order.
     */
    public final k2_2 getCancelledRfqDetail(String businessId, String rfqId, String userId) {

        CancelledRfqDetailRepository$getCancelledRfqDetail$2 cancelledRfqDetailRepository$getCancelledRfqDetail$2 = new CancelledRfqDetailRepository$getCancelledRfqDetail$2(this,  businessId, rfqId, userId, null);
        return new k2_2(cancelledRfqDetailRepository$getCancelledRfqDetail$2);
    }
}
