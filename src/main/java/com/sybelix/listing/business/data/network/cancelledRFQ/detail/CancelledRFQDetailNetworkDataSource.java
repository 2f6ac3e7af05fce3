/*
 * Declares one call returning a flow for a cancelled RFQ's detail.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ.detail;

public interface CancelledRFQDetailNetworkDataSource {
    kotlinx.coroutines.flow.Flow getCancelledRfqDetail(String token, String id, String businessId);
}
