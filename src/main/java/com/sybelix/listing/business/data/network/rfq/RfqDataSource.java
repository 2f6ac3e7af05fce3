package com.sybelix.listing.business.data.network.rfq;

import rating.SubmitRatingRequest;
import rfq.CreateRfqRequest;
import state.Resource;
import kotlinx.coroutines.flow.Flow;
/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface RfqDataSource {
    Flow<Resource<?>> acceptAsItIs(String token, String rfqId, String quoteId);
    Flow<Resource<?>> createRfq(String token, CreateRfqRequest request);
    Flow<Resource<?>> getCreateRFQForm(String token, String businessListingId, String language);
    Flow<Resource<?>> submitRating(String token, SubmitRatingRequest request);
}
