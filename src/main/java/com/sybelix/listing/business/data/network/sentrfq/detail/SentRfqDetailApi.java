package com.sybelix.listing.business.data.network.sentrfq.detail;

import kotlinx.coroutines.flow.Flow;
import state.Resource;
import app.rfq2.SentRfqCancelledResponse;
import app.rfq.SentData;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface SentRfqDetailApi {
    Flow<Resource<SentRfqCancelledResponse>> cancelSentRfq(String token, String rfqId, String status);
    Flow<Resource<SentData>> getSentRfqDetail(String token, String id, String businessId);
}
