package com.sybelix.listing.business.data.network.receivedrfq.detail;

import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface ReceivedRfqDetailDataSource {
    Flow<Resource<?>> getReceivedRfqDetail(String token, String id, String businessId);
    Flow<Resource<?>> getMyListingsForBuyLead(String token, String rfqId, String businessId);
    Flow<Resource<?>> rejectRfq(String token, String rfqId, String status);
}
